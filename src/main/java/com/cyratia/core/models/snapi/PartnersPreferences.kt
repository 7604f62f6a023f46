/*
 * Holds a team's partner display preferences read from an API item. It also builds the request
 * body that updates one partner preference option for a user. The two constants name the partner
 * values defined here.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.Template
import com.cyratia.api.utils.toRequestBody

import okhttp3.RequestBody

data class PartnersPreferences(
    val teamId: String,
    val partnerId: String?,
    val partnerName: String?,
    val reigningChampsMobileUrl: String?,
    val canDisplayPartner: Boolean
) {
    companion object {
        const val PARTNER_NAME_NIFT = "nift"
        const val PARTNER_NAME_REIGNING_CHAMPS = "reigning_champs"

        /**
         * The team id comes from the caller because no team field is read from the item.
         * canDisplayPartner uses the item's getBoolean rather than parsing a string.
         */
        fun fromItem(teamId: String, item: Item): PartnersPreferences {
            return PartnersPreferences(
                teamId = teamId,
                partnerId = item.get("partner_id"),
                partnerName = item.get("partner_name"),
                reigningChampsMobileUrl = item.get("reigning_champs_mobile_url"),
                canDisplayPartner = item.getBoolean("can_display_partner")
            )
        }

        fun updateOptionValueBody(
            userId: String,
            teamId: String,
            partnerPreferenceId: String,
            optionValue: Boolean
        ): RequestBody {
            // The Boolean is sent as the text true or false, matching the other string values in
            // the template.
            return Template(listOf(
                Data("user_id", userId),
                Data("team_id", teamId),
                Data("partner_preference_id", partnerPreferenceId),
                Data("option_value", optionValue.toString())
            )).toRequestBody()
        }
    }
}
