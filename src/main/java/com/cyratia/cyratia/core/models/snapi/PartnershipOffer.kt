/*
 * Describes one partner offer, with its title, text, policy links and analytics tag, built field
 * by field from an API item.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class PartnershipOffer(
    val partnerId: String,
    val partnerName: String,
    val title: String,
    val description: String,
    val privacyPolicyUrl: String,
    val termsAndConditionsUrl: String,
    val analyticsTag: String
) {
    companion object {
        /**
         * Every field is stored as a string under its snake_case key, with no conversion or checks
         * here.
         */
        fun fromItem(item: Item) = PartnershipOffer(
            partnerId = item.get("partner_id"),
            partnerName = item.get("partner_name"),
            title = item.get("title"),
            description = item.get("description"),
            privacyPolicyUrl = item.get("privacy_policy_url"),
            termsAndConditionsUrl = item.get("terms_and_conditions_url"),
            analyticsTag = item.get("analytics_tag")
        )
    }
}
