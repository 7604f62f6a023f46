/*
 * Holds one team's partner settings, built from an API item, with constants naming the known
 * partners.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class PartnersPreferences(
    val teamId: String,
    val partnerId: String?,
    val partnerName: String,
    val reigningChampsMobileUrl: String?,
    val canDisplayPartner: Boolean
) {
    companion object {
        const val PARTNER_NAME_REIGNING_CHAMPS = "Reigning Champs"
        const val PARTNER_NAME_NIFT = "nift"
        const val PARTNER_NAME_FLIP_GIVE = "flipgive"

        /**
         * teamId is not read from the item, so callers must pass the team the preferences belong
         * to; the display flag uses getBoolean instead of parsing text.
         */
        fun fromItem(teamId: String, item: Item) = PartnersPreferences(
            teamId = teamId,
            partnerId = item.get("partner_id"),
            partnerName = item.get("partner_name"),
            reigningChampsMobileUrl = item.get("reigning_champs_mobile_url"),
            canDisplayPartner = item.getBoolean("can_display_partner")
        )
    }
}
