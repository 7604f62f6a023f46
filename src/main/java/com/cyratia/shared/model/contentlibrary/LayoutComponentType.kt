/*
 * Layout kinds each carry a lowercase string value, which toString returns, so encode and decode
 * convert through that string.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.Serializable

@Serializable(with = LayoutComponentTypeSerializer::class)
enum class LayoutComponentType(val value: String) {
    carousel("carousel"),
    hero("hero"),
    list("list"),
    unknown("unknown");

    override fun toString(): String = value

    companion object {
        fun encode(data: Any?): String? = (data as? LayoutComponentType)?.toString()

        fun decode(data: Any?): LayoutComponentType? {
            return data?.toString()?.let {
                val slugName: String = it.lowercase()

                // Matching ignores case, so "HERO" gives hero; unmatched text such as "grid" falls
                // back to unknown, while null input yields null.
                entries.firstOrNull { type ->
                    data == type || type.toString().lowercase()  == slugName
                } ?: unknown
            }
        }
    }

}
