/*
 * Mirrors a TrackedItemStatus as a cache row: the secondary constructor copies each of its seven
 * String fields in order, and toData rebuilds the model from them.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.TrackedItemStatus

data class TrackedItemStatusEntity(
    val id: String,
    val type: String,
    val status: String,
    val statusCode: String,
    val memberId: String,
    val teamId: String,
    val trackedItemId: String
) : CacheEntity<TrackedItemStatus>() {

    constructor(trackedItemStatus: TrackedItemStatus) : this(
        trackedItemStatus.id,
        trackedItemStatus.type,
        trackedItemStatus.status,
        trackedItemStatus.statusCode,
        trackedItemStatus.memberId,
        trackedItemStatus.teamId,
        trackedItemStatus.trackedItemId
    )

    /**
     * Arguments are passed by position, so their order must match TrackedItemStatus's constructor;
     * since all seven are Strings, a swap would still compile but mix up values.
     */
    override fun toData(): TrackedItemStatus {
        return TrackedItemStatus(
            id, type, status, statusCode, memberId, teamId, trackedItemId
        )
    }
}
