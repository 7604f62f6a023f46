/*
 * Saves a member's note on an availability, then forces a refresh of the event's assignments so
 * the changed note is loaded again.
 */
package com.cyratia.cyratia.features.schedule.eventdetail

import com.cyratia.cyratia.core.data.repository.EventRepository
import com.cyratia.cyratia.core.data.templatefactory.AvailabilityTemplateFactory
import com.cyratia.cyratia.core.models.snapi.Availability

internal suspend fun saveAvailabilityNote(
    repository: EventRepository,
    eventId: String,
    availability: Availability,
    memberId: String,
    note: String,
) {
    // Keep the original note author unless none is recorded yet.
    val updataAvailabilityNoteTemplate =
        AvailabilityTemplateFactory.getUpdateAvailabilityNoteTemplate(
            note,
            availability.notesAuthorMemberId.ifBlank { memberId },
        )
    // The update is keyed by the availability id, while the event id only picks which assignments
    // resource to refresh.
    repository.updateAvailabilityNote(availability.id, updataAvailabilityNoteTemplate)
    repository.eventAssignmentsResource(eventId).forceRefresh()
}
