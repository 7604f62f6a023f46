/*
 * Collects navigation arguments in a mutable map, storing only value types a Bundle can hold, and
 * later copies them into a Bundle. The put wrappers differ only in whether an unsupported value
 * throws or is skipped. toBundle then sends each stored entry to the matching typed Bundle setter.
 */
package com.cyratia.navigation

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

data class NavigationBundle(val argMap: MutableMap<String, Any?> = mutableMapOf()) {
    fun putArgs(newArgs: Map<String, Any?>) {
        newArgs.forEach { arg ->
            put(arg.key, arg.value)
        }
    }

    /**
     * A null value falls to the else branch, so it is never stored; with throwUnhandled set, it
     * throws with the type name printed as "null".
     */
    fun put(key: String, value: Any?, throwUnhandled: Boolean = false) {
        // ArrayList is tested before Serializable because ArrayList is itself Serializable, so a
        // list of non-strings would otherwise be stored through the Serializable branch.
        when (value) {
            is ArrayList<*> -> {
                // Only string lists can be stored; other lists are dropped silently
                if (value.all { it is String }) {
                    argMap.put(key, value)
                }
            }

            is Bundle,
            is Boolean,
            is Long,
            is Int,
            is String,
            is Parcelable,
            is Serializable -> argMap.put(key, value)

            else -> {
                if (throwUnhandled) {
                    throw IllegalStateException(
                        "Type not compatible with Bundle: ${value?.javaClass?.simpleName}"
                    )
                }
            }
        }
    }

    fun argument(block: () -> Pair<String, Any?>) {
        val pair = block()
        put(pair.first, pair.second, throwUnhandled = true)
    }

    fun ignoreUnhandledArgument(block: () -> Pair<String, Any?>) {
        val pair = block()
        put(pair.first, pair.second, throwUnhandled = false)
    }

    /**
     * An ArrayList<String> always passes the all-String check, and an empty list passes too
     * because all on an empty list is true, so this never throws.
     */
    fun stringListArgument(block: () -> Pair<String, ArrayList<String>>) {
        val pair = block()
        put(pair.first, pair.second, throwUnhandled = true)
    }

    /**
     * A stored Bundle is merged with putAll, so its own keys land at the top level and its entry
     * key is dropped.
     */
    fun toBundle(bundle: Bundle = Bundle()): Bundle {
        argMap.onEach { entry ->
            when (val value = entry.value) {
                is ArrayList<*> -> if (value.all { it is String }) {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        bundle.putStringArrayList(entry.key, entry.value as ArrayList<String>)
                    } catch (e: Exception) {

                    }
                }
                is String -> bundle.putString(entry.key, value)
                is Int -> bundle.putInt(entry.key, value)
                is Long -> bundle.putLong(entry.key, value)
                is Boolean -> bundle.putBoolean(entry.key, value)
                is Bundle -> bundle.putAll(value)
                is Serializable -> bundle.putSerializable(entry.key, value)
                is Parcelable -> bundle.putParcelable(entry.key, value)
            }
        }
        // The same bundle that was passed in is returned, so a bundle supplied by the caller is
        // filled in place.
        return bundle
    }
}
