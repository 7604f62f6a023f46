/*
 * Copies a TeamFee's seven fields, including its own teamId, into a cache entity and back without
 * change.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.TeamFee

/**
 * amount and balance stay as strings, so no number parsing or rounding happens in either
 * direction.
 */
data class TeamFeeEntity(
    val id: String,
    val type: String,
    val description: String,
    val amount: String,
    val notes: String,
    val teamId: String,
    val balance: String
) : CacheEntity<TeamFee>() {
    constructor(teamFee: TeamFee) : this(
        teamFee.id,
        teamFee.type,
        teamFee.description,
        teamFee.amount,
        teamFee.notes,
        teamFee.teamId,
        teamFee.balance
    )

    override fun toData() = TeamFee(
        id,
        type,
        description,
        amount,
        notes,
        teamId,
        balance
    )
}
