/*
 * Stores an Availability as a flat cache row: the secondary constructor copies each model field
 * in, and toData builds an Availability back from them, so the two round-trip every value.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.Availability
import org.joda.time.DateTime

data class AvailabilityEntity(
    val id: String,
    val notesAuthorMemberId: String,
    val statusCode: String,
    val eventId: String,
    val memberId: String,
    val notes: String,
    val teamId: String,
    val createdAt: DateTime?,
    val updatedAtSnapi: DateTime?
) : CacheEntity<Availability>() {
    constructor(availability: Availability) : this(
        availability.id,
        availability.notesAuthorMemberId,
        availability.statusCode,
        availability.eventId,
        availability.memberId,
        availability.notes,
        availability.teamId,
        availability.createdAt,
        availability.updatedAt
    )

    /**
     * Arguments are positional, so their order must follow the Availability constructor;
     * updatedAtSnapi fills the slot that the model's updatedAt came from.
     */
    override fun toData(): Availability =
        Availability(
            id,
            notesAuthorMemberId,
            statusCode,
            eventId,
            memberId,
            notes,
            teamId,
            createdAt,
            updatedAtSnapi
        )
}
