/*
 * Caches a SuggestedAssignment keyed to its team; the model has no team id, so the entity adds one
 * on the way in.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.SuggestedAssignment

data class SuggestedAssignmentEntity(
    val teamId: String,
    val name: String,
    val isSponsored: Boolean,
    val logoUrl: String?,
    val analyticLabel: String?,
    val position: Int,
    val adUnitId: String?
) : CacheEntity<SuggestedAssignment>() {

    constructor(
        teamId: String,
        suggestedAssignment: SuggestedAssignment
    ) : this(
        teamId,
        suggestedAssignment.name,
        suggestedAssignment.isSponsored,
        suggestedAssignment.logoUrl,
        suggestedAssignment.analyticLabel,
        suggestedAssignment.position,
        suggestedAssignment.adUnitId
    )

    /**
     * teamId is dropped here, so rebuilding yields only the model's six fields in their declared
     * order.
     */
    override fun toData() = SuggestedAssignment(
        name,
        isSponsored,
        logoUrl,
        analyticLabel,
        position,
        adUnitId
    )
}
