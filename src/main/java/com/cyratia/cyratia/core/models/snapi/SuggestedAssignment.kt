package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

/**
 * Represents a suggested assignment returned from the API.
 *
 * @param name The display name.
 * @param isSponsored Flags whether or not this assignment is an ad.
 * @param logoUrl The url for the logo. May be null.
 * @param analyticLabel The identifying label used for advertisment analytics. May be null.
 * @param position The position within the list of suggestions. Int.MAX_VALUE when missing or
 * not a number.
 * @param adUnitId The ad unit id. May be null.
 */
data class SuggestedAssignment(
    val name: String,
    val isSponsored: Boolean,
    val logoUrl: String?,
    val analyticLabel: String?,
    val position: Int,
    val adUnitId: String?
) {

    companion object {

        fun fromItem(item: Item): SuggestedAssignment {
            val name: String = item["name"]
            // Only "true", in any letter case, sets the flag; any other value counts as not
            // sponsored.
            val isSponsored: Boolean = item["is_sponsored"].toBoolean()
            val logoUrl: String? = item.getNullableValue(LOGO_URL)
            val analyticLabel: String? = item.getNullableValue(ANALYTIC_LABEL)
            // A missing or non-numeric position becomes Int.MAX_VALUE so it sorts after every real
            // position; for example "3" gives 3, while "x" gives Int.MAX_VALUE.
            val position = item.getNullableValue("position")?.toIntOrNull() ?: Int.MAX_VALUE
            val adUnitId = item.getNullableValue(AD_UNIT_ID)

            return SuggestedAssignment(
                name,
                isSponsored,
                logoUrl,
                analyticLabel,
                position,
                adUnitId
            )
        }

        private const val LOGO_URL = "logo_url"
        private const val ANALYTIC_LABEL = "analytic_label"
        private const val AD_UNIT_ID = "ad_unit_id"
    }
}
