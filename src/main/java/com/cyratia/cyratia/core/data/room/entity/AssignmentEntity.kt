/*
 * Stores an Assignment as a flat cache entity: the secondary constructor copies each model field
 * in one to one, and toData passes the same values back to the Assignment constructor in
 * declaration order.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.Assignment

/**
 * Only id, eventId, teamId and the three Boolean flags are non-null; every other field may be
 * null.
 */
data class AssignmentEntity(
    val id: String,
    val eventId: String,
    val teamId: String,
    val memberId: String?,
    val description: String?,
    val position: Int?,
    val isEditable: Boolean,
    val managerCreated: Boolean,
    val createAsMemberId: String?,
    val createdAt: String?,
    val type: String?,
    val updatedAtSnapi: String?,
    val adUnitId: String?,
    val isSponsored: Boolean,
    val logoUrl: String?,
    val analyticLabel: String?
) : CacheEntity<Assignment>() {

    constructor(
        assignment: Assignment
    ) : this(
        id = assignment.id,
        eventId = assignment.eventId,
        teamId = assignment.teamId,
        memberId = assignment.memberId,
        description = assignment.description,
        position = assignment.position,
        isEditable = assignment.isEditable,
        managerCreated = assignment.managerCreated,
        createAsMemberId = assignment.createAsMemberId,
        createdAt = assignment.createdAt,
        type = assignment.type,
        updatedAtSnapi = assignment.updatedAt,
        adUnitId = assignment.adUnitId,
        isSponsored = assignment.isSponsored,
        logoUrl = assignment.logoUrl,
        analyticLabel = assignment.analyticLabel
    )

    override fun toData(): Assignment {
        // Positional arguments must match Assignment's parameter order; the many nullable strings
        // here would still compile if two were swapped.
        return Assignment(
            id,
            eventId,
            teamId,
            memberId,
            description,
            position,
            isEditable,
            managerCreated,
            createAsMemberId,
            createdAt,
            type,
            updatedAtSnapi,
            adUnitId,
            isSponsored,
            logoUrl,
            analyticLabel
        )
    }
}
