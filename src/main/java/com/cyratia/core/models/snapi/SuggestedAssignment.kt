/*
 * Builds an immutable SuggestedAssignment from a snapi Item through the companion factory; name
 * and the sponsored flag are always read, while the logo, label and ad unit may stay null.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class SuggestedAssignment(
    val name: String,
    val isSponsored: Boolean,
    val logoUrl: String?,
    val analyticLabel: String?,
    val position: Int,
    val adUnitId: String?,
){
    companion object {
        fun fromItem(item: Item): SuggestedAssignment = SuggestedAssignment(
            name = item["name"],
            isSponsored = item["is_sponsored"].toBoolean(),
            logoUrl = item.getNullableValue("logo_url"),
            analyticLabel = item.getNullableValue("analytic_label"),
            position = item.getNullableValue("position")?.toIntOrNull() ?: Int.MAX_VALUE,
            adUnitId = item.getNullableValue("ad_unit_id")
        )
    }
}
