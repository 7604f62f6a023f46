/*
 * Enumerates content kinds, each tied to a wire string that toString returns; decode and encode
 * convert untyped values, and serialization runs through ContentTypeSerializer.
 */
package com.cyratia.shared.model.contentlibrary

import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable(with = ContentTypeSerializer::class)
enum class ContentType(val value: String) {
    unknown("unknown"),
    post("post"),
    drill("drill"),
    practicePlan("practice_plan"),
    atHome("at_home");

    override fun toString(): String {
        return value
    }

    companion object {
        // Matches by identity or by case-insensitive string value; falls back to unknown.
        fun decode(data: Any?): ContentType? {
            if (data == null) return null
            // Both sides are lowercased, so "PRACTICE_PLAN" matches practicePlan, but
            // "practicePlan" becomes "practiceplan" and falls back to unknown.
            val string = data.toString().lowercase(Locale.ROOT)
            return entries.firstOrNull {
                (data === it) || (string == it.toString().lowercase(Locale.ROOT))
            } ?: unknown
        }

        fun encode(data: Any?): String? {
            // Strings are not parsed here; only enum instances encode, anything else gives null.
            return if (data is ContentType) data.toString() else null
        }

    }

}
