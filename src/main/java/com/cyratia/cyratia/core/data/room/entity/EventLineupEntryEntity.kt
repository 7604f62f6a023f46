/*
 * Stores an EventLineupEntry as a Room row that also records which lineup it belongs to. The model
 * has no lineup field, so the caller passes lineupId when the row is built, and toData leaves it
 * out.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.EventLineupEntry

/**
 * Only id is the primary key, so there is at most one row per entry id across all lineups.
 */
@Entity
data class EventLineupEntryEntity(
    val lineupId: String,
    @PrimaryKey
    val id: String,
    val memberName: String,
    val sequence: Int,
    var memberPhotoLink: String,
    val teamId: String,
    val eventId: String,
    val memberId: String,
    var label: String,
    val availabilityStatusCode: String,
) : CacheEntity<EventLineupEntry>() {
    /**
     * lineupId comes first here but is not a field of the model.
     */
    constructor(lineupId: String, eventLineupEntry: EventLineupEntry) : this(
        lineupId,
        eventLineupEntry.id,
        eventLineupEntry.memberName,
        eventLineupEntry.sequence,
        eventLineupEntry.memberPhotoLink,
        eventLineupEntry.teamId,
        eventLineupEntry.eventId,
        eventLineupEntry.memberId,
        eventLineupEntry.label,
        eventLineupEntry.availabilityStatusCode
    )

    /**
     * lineupId is left out here, so it cannot be recovered from the returned model.
     */
    override fun toData() = EventLineupEntry(
        id,
        memberName,
        sequence,
        memberPhotoLink,
        teamId,
        eventId,
        memberId,
        label,
        availabilityStatusCode
    )
}
