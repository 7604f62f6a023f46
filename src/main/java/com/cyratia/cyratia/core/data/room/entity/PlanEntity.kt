/*
 * Caches a Plan as a row of the Room table "plan", keyed by id: the secondary constructor flattens
 * the model's 21 values into columns, and toData rebuilds a Plan from them.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.Plan

@Entity(
    tableName = "plan"
)
data class PlanEntity(
    @PrimaryKey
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
) : CacheEntity<Plan>() {

    /**
     * Returns -1 in place of the value CacheEntity would otherwise give; the base class decides
     * what -1 means for these rows.
     */
    override fun ttl(): Long = -1L

    /**
     * Order must match the primary constructor exactly: 13 parameters are Booleans and both prices
     * are Doubles, so a swapped pair compiles yet stores a flag or price in the wrong column.
     */
    constructor(plan: Plan) : this(
        plan.id,
        plan.type,
        plan.annualPrice,
        plan.isPaidPlan,
        plan.hasAssignments,
        plan.hasAvailabilities,
        plan.hasPayments,
        plan.hasTeamMedia,
        plan.hasSponsorships,
        plan.hasStatistics,
        plan.hasTextMessaging,
        plan.hasTracking,
        plan.hasUnlimitedMembers,
        plan.memberLimit,
        plan.monthlyPrice,
        plan.name,
        plan.planType,
        plan.platform,
        plan.hasEventLineup,
        plan.hasTsl,
        plan.hasTeamChat
    )

    /**
     * Passes the same 21 values back positionally, so a field added to Plan needs a column here
     * and a slot in both mappings.
     */
    override fun toData(): Plan = Plan(
        id,
        type,
        annualPrice,
        isPaidPlan,
        hasAssignments,
        hasAvailabilities,
        hasPayments,
        hasTeamMedia,
        hasSponsorships,
        hasStatistics,
        hasTextMessaging,
        hasTracking,
        hasUnlimitedMembers,
        memberLimit,
        monthlyPrice,
        name,
        planType,
        platform,
        hasEventLineup,
        hasTsl,
        hasTeamChat
    )
}
