/*
 * Builds an advertisement record from an Item's string fields, turning the display flag into a
 * Boolean and the snooze minutes into an Int.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class Advertisement(
        val userId: String,
        val teamId: String,
        val canDisplayAds: Boolean,
        val clickUrl: String,
        val imageUrl: String,
        val creativeUrl: String,
        val mobileInterstitialSnoozeMinutes: Int) {

    companion object {
        fun fromItem(item: Item): Advertisement {
            // The snooze minutes are read with "10" as the fallback and parsed by toInt, which
            // throws on non-numeric text; toBoolean gives true only for "true", ignoring case.
            return Advertisement(
                    item.get("user_id"),
                    item.get("team_id"),
                    item.get("can_display_ads").toBoolean(),
                    item.get("click_url"),
                    item.get("image_url"),
                    item.get("creative_url"),
                    item.get("mobile_interstitial_snooze_minutes", "10").toInt()
            )
        }
    }
}
