/*
 * Lists the layout item kinds, each with the string used for printing and serialization;
 * LayoutItemTypeSerializer handles kotlinx serialization, while encode and decode convert loosely
 * typed values.
 */
package com.cyratia.shared.model.contentlibrary

import java.util.Locale

import kotlinx.serialization.Serializable

@Serializable(with = LayoutItemTypeSerializer::class)
enum class LayoutItemType(val value: String) {
    single("single"),
    unknown("unknown");

    override fun toString(): String {
        return value
    }

    companion object {
        fun encode(data: Any?): String? {
            return if (data is LayoutItemType) data.toString() else null
        }

        // Case-insensitive match on the string form; unmatched non-null input maps to unknown.
        fun decode(data: Any?): LayoutItemType? {
            if (data == null) return null
            val valueToMatch = data.toString().lowercase( Locale.ROOT)
            // Example: "SINGLE" lowercases to "single" and finds single, while "grid" finds
            // nothing and falls back to unknown.
            return values().find {
                data == it || valueToMatch == it.toString().lowercase( Locale.ROOT)
            } ?: unknown
        }
    }
}
