/*
 * Stores an EventLineup as a Room row keyed by id, with copying in both directions between the
 * model and the row.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.EventLineup

@Entity
data class EventLineupEntity(
    @PrimaryKey
    val id: String,
    val eventId: String,
    val isPublished: Boolean,
    val entriesCount: Int,
) : CacheEntity<EventLineup>() {
    /**
     * Copies every model field, so the row keeps the model's id as its key.
     */
    constructor(eventLineup: EventLineup) : this(
        eventLineup.id,
        eventLineup.eventId,
        eventLineup.isPublished,
        eventLineup.entriesCount
    )

    override fun toData() = EventLineup(
        id,
        eventId,
        isPublished,
        entriesCount
    )
}
