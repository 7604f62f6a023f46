/*
 * Lists the content types reported to analytics, each with a display string used by toString and
 * by the custom serializer as its wire form. The companion's encode and decode convert loosely
 * typed values to and from that string.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.Serializable

@Serializable(with = AnalyticsContentTypeSerializer::class)
enum class AnalyticsContentType(val value: String) {

    unknown("unknown"),
    teamActivity("Team Activity"),
    atHomeActivity("At Home Activity"),
    practicePlan("Practice Plan"),
    videoPost("Video Post"),
    textPost("Text Post");

    override fun toString(): String {
        return this.value
    }

    companion object {

        fun encode(data: Any?): String? {
            return (data as? AnalyticsContentType)?.toString()
        }

        // Case-insensitive match on the display value; unmatched non-null input maps to unknown
        fun decode(data: Any?): AnalyticsContentType? {
            // Null input returns null; an AnalyticsContentType instance matches through data ==
            // it, and "VIDEO POST" lowercases to match videoPost.
            return data?.toString()?.lowercase()?.let { string ->
                entries.find { data == it || string == it.toString().lowercase() } ?: unknown
            }
        }
    }
}
