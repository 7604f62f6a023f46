/*
 * Models a subscription plan as an immutable value built from a loosely keyed Item record.
 * fromItem reads each field by its key and converts the text to Boolean, Int or Double. The
 * isTrial and isFree flags are derived once, at construction, from planType.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class Plan(
    val id: String,
    val type: String,
    val annualPrice: Double,
    val isPaidPlan: Boolean,
    val hasAssignments: Boolean,
    val hasAvailabilities: Boolean,
    val hasPayments: Boolean,
    val hasTeamMedia: Boolean,
    val hasSponsorships: Boolean,
    val hasStatistics: Boolean,
    val hasTextMessaging: Boolean,
    val hasTracking: Boolean,
    val hasUnlimitedMembers: Boolean,
    val memberLimit: Int,
    val monthlyPrice: Double,
    val name: String,
    val planType: String,
    val platform: String,
    val hasEventLineup: Boolean,
    val hasTsl: Boolean,
    val hasTeamChat: Boolean,
) {
    /**
     * Compared without case, so "Trial" or "TRIAL" also sets this flag; any planType other than
     * trial or free leaves both flags false.
     */
    val isTrial = planType.equals("trial", ignoreCase = true)
    val isFree = planType.equals("free", ignoreCase = true)

    companion object {
        // isPaidPlan comes from the "has_ad_free" key. Only the two prices have a "0.0" fallback,
        // so a missing price becomes 0.0. toBoolean gives true only for "true" in any case, and
        // toInt throws NumberFormatException when member_limit is not a whole number.
        fun fromItem(item: Item) = Plan(
            id = item["id"],
            type = item["type"],
            name = item["name"],
            isPaidPlan = item["has_ad_free"].toBoolean(),
            hasAssignments = item["has_assignments"].toBoolean(),
            hasAvailabilities = item["has_availabilities"].toBoolean(),
            hasPayments = item["has_payments"].toBoolean(),
            hasTeamMedia = item["has_team_media"].toBoolean(),
            hasSponsorships = item["has_sponsorships"].toBoolean(),
            hasStatistics = item["has_statistics"].toBoolean(),
            hasTextMessaging = item["has_text_messaging"].toBoolean(),
            hasTracking = item["has_tracking"].toBoolean(),
            hasUnlimitedMembers = item["has_unlimited_members"].toBoolean(),
            hasEventLineup = item["has_event_lineup"].toBoolean(),
            hasTsl = item["has_tsl"].toBoolean(),
            hasTeamChat = item["has_team_chat"].toBoolean(),
            memberLimit = item["member_limit"].toInt(),
            annualPrice = item["annual_price", "0.0"].toDouble(),
            monthlyPrice = item["monthly_price", "0.0"].toDouble(),
            planType = item["plan_type"],
            platform = item["platform"],
        )
    }
}
