/*
 * Lists the partner providers reported to analytics, each paired with a display string that
 * toString and the custom serializer both use. The companion's encode and decode convert loosely
 * typed values to and from that string.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.Serializable

@Serializable(with = AnalyticsPartnerProviderSerializer::class)
enum class AnalyticsPartnerProvider(val value: String) {

    unknown("unknown"),
    fCB("FCB"),
    mLB("MLB"),
    mLS("MLS"),
    nBA("NBA"),
    nFL("NFL");

    override fun toString(): String {
        return this.value
    }

    companion object {

        fun encode(data: Any?): String? {
            return (data as? AnalyticsPartnerProvider)?.toString()
        }

        // Case-insensitive match on the display value; unmatched non-null input maps to unknown
        fun decode(data: Any?): AnalyticsPartnerProvider? {
            // Null input returns null; "nba" lowercases to match nBA, and "NHL" matches no entry,
            // so it falls back to unknown.
            return data?.toString()?.lowercase()?.let { string ->
                entries.find { data == it || string == it.toString().lowercase() } ?: unknown
            }
        }
    }
}
