/*
 * Builds an immutable plan record from a raw Item by reading its fields as text and converting
 * each to the property's type. Each "has_" flag becomes a Boolean, the member limit becomes an Int
 * and the two prices become Doubles. The trial and free checks are worked out from planType when
 * the object is created.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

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
    val hasTeamChat: Boolean
) {
    /**
     * Compared ignoring case, so "Trial" or "TRIAL" gives true. These body properties are left out
     * of the data class equals, hashCode and toString, and copy recomputes them from the new
     * planType.
     */
    val isTrial = planType.equals("trial", ignoreCase = true)
    val isFree = planType.equals("free", ignoreCase = true)

    companion object {
        fun fromItem(item: Item): Plan {
            return Plan(
                id = item.get("id"),
                type = item.get("type"),
                // A plan counts as paid when it is ad-free
                isPaidPlan = item.get("has_ad_free").toBoolean(),
                hasAssignments = item.get("has_assignments").toBoolean(),
                hasAvailabilities = item.get("has_availabilities").toBoolean(),
                hasPayments = item.get("has_payments").toBoolean(),
                hasTeamMedia = item.get("has_team_media").toBoolean(),
                hasSponsorships = item.get("has_sponsorships").toBoolean(),
                hasStatistics = item.get("has_statistics").toBoolean(),
                hasTextMessaging = item.get("has_text_messaging").toBoolean(),
                hasTracking = item.get("has_tracking").toBoolean(),
                hasUnlimitedMembers = item.get("has_unlimited_members").toBoolean(),
                hasEventLineup = item.get("has_event_lineup").toBoolean(),
                hasTsl = item.get("has_tsl").toBoolean(),
                hasTeamChat = item.get("has_team_chat").toBoolean(),
                memberLimit = item.get("member_limit").toInt(),
                annualPrice = item.get("annual_price", "0.0").toDouble(),
                monthlyPrice = item.get("monthly_price", "0.0").toDouble(),
                name = item.get("name"),
                planType = item.get("plan_type"),
                platform = item.get("platform")
            )
        }
    }
}
