/*
 * Saves an event by updating it when the param carries an existing event id, otherwise creating
 * it, then creates one assignment per email if the saved event is not repeating. A failed
 * assignment is reported and recorded while the remaining emails continue; a failed save jumps to
 * the outer catch.
 */
package com.cyratia.cyratia.features.schedule.data

import com.cyratia.cyratia.core.data.templatefactory.AssignmentTemplateFactory
import com.cyratia.cyratia.core.models.snapi.Event

internal suspend fun ScheduleCreateEditDataWrapper.createEventOrEditNonRepeatingEvent(
    param: ScheduleCreateEditDataWrapper.CreateEditParam,
    onSuccess: (Event, List<String>) -> Unit,
    wrapper: ScheduleCreateEditDataWrapper,
    logCreatedAssignment: (String) -> Unit,
    onFailure: (Throwable) -> Unit
) = try {
//    preliminary save of event object
    val mayBeEvent = param.eventToEdit?.id?.let {
        wrapper.eventRepository.updateEvent(it, param.eventTemplate)
    } ?: wrapper.eventRepository.createEvent(param.eventTemplate)

    val attFailureData = arrayListOf<String>()
//    assignments are only created for non-repeating events
    if (!mayBeEvent.isRepeating && param.assignmentsAsStrings.isNotEmpty()) {
        // Assignments use the saved event's id, so new events get them too; three emails with one
        // failing give two assignments and that one email listed.
        param.assignmentsAsStrings.forEach { email ->
            AssignmentTemplateFactory.getCreateAssignmentTemplateFromEvent(
                email,
                mayBeEvent.id,
                param.role.parentId
            ).let { invite ->
                try {
                    wrapper.eventRepository.createAssignment(invite)
                    logCreatedAssignment(email)
                } catch (e: Throwable) {
                    attFailureData.add(email)
                    onFailure(e)
                }
            }
        }
    }
    // Runs even after per-email onFailure calls.
    onSuccess(mayBeEvent, attFailureData)
} catch (e: Throwable) {
    onFailure(e)
}
