/*
 * Updates an existing repeating event and hands it to onSuccess with a null failure list, since no
 * assignments are handled; a missing id or any thrown error goes to onFailure.
 */
package com.cyratia.cyratia.features.schedule.data

import com.cyratia.cyratia.core.models.snapi.Event

internal suspend fun ScheduleCreateEditDataWrapper.editRepeatingEvent(
    param: ScheduleCreateEditDataWrapper.CreateEditParam,
    onFailure: (Throwable) -> Unit,
    onSuccess: (Event, List<String>?) -> Unit,
    wrapper: ScheduleCreateEditDataWrapper
) = try {
    val id = param.eventToEdit?.id
    if (id != null) {
        onSuccess(
            wrapper.eventRepository.updateEvent(id, param.eventTemplate),
            null
        )
    } else {
        onFailure(NullPointerException("Event id was null"))
    }
} catch (e: Throwable) {
    onFailure(e)
}
