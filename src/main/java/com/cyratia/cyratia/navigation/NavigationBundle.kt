/*
 * Collects navigation arguments in a map, keeping only values a Bundle can hold, then copies them
 * into a Bundle with toBundle. All writes go through put, and the lambda helpers differ only in
 * whether an unsupported value throws. A later write to the same key replaces the earlier value.
 */
package com.cyratia.cyratia.navigation

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

data class NavigationBundle(val argMap: MutableMap<String, Any?> = mutableMapOf()) {

    // ==============================================
    //  region - Write API
    // ==============================================
    fun putArgs(newArgs: Map<String, Any?>) {
        newArgs.forEach {
            put(it.key, it.value)
        }
    }

    /**
     * ArrayList is Serializable, so it is tested first. A list with any non-String element is
     * dropped even when throwUnhandled is true, while an empty list passes. Other Serializable
     * values, such as a Double, are accepted.
     */
    fun put(key: String, value: Any?, throwUnhandled: Boolean = false) {
        when (value) {
            is ArrayList<*> -> {
                if (value.all { it is String }) {
                    argMap[key] = value
                }
            }
            is Bundle,
            is Boolean,
            is Long,
            is Int,
            is String,
            is Parcelable,
            is Serializable
            -> argMap[key] = value
            else -> {
                // A null value ends up here, so it is never stored through put; with
                // throwUnhandled the message reads null.
                if (throwUnhandled) {
                    error("Type not compatible with Bundle: ${value?.javaClass?.simpleName}")
                }
            }
        }
    }

    /**
     * error throws IllegalStateException for an unsupported type, for example a null value.
     */
    fun argument(block: () -> Pair<String, Any?>) {
        block().let {
            put(it.first, it.second, true)
        }
    }

    fun ignoreUnhandledArgument(block: () -> Pair<String, Any?>) {
        block().let {
            put(it.first, it.second)
        }
    }

    fun stringListArgument(block: () -> Pair<String, ArrayList<String>>) {
        block().let {
            put(it.first, it.second, true)
        }
    }
    // endregion

    // ==============================================
    //  region - Read API
    // ==============================================
    fun toBundle(bundle: Bundle = Bundle()): Bundle {
        // String, Int, Long and Boolean are tested before Serializable because they are
        // Serializable too. An object that is both Serializable and Parcelable is written with
        // putSerializable.
        argMap.forEach {
            val key = it.key
            val value = it.value
            // A nested Bundle is merged with putAll, so its own keys land at the top level and its
            // map key is discarded.
            when (value) {
                is ArrayList<*> -> {
                    if (value.all { it is String }) {
                        try {
                            // At that point, if the list is corrupt, we don't want to bubble up the exception
                            @Suppress("UNCHECKED_CAST")
                            bundle.putStringArrayList(key, value as ArrayList<String>)
                        } catch (e: Exception) {
                        }
                    }
                }
                is String -> bundle.putString(key, value as String)
                is Int -> bundle.putInt(key, value as Int)
                is Long -> bundle.putLong(key, value as Long)
                is Boolean -> bundle.putBoolean(key, value as Boolean)
                is Bundle -> bundle.putAll(value)
                is Serializable -> bundle.putSerializable(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
            }
        }
        // Returns the same bundle that was passed in, so its entries under other keys remain and
        // entries under matching keys are overwritten.
        return bundle
    }
    // endregion

}
