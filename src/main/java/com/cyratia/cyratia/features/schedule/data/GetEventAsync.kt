/*
 * Fetches the event for the param's id as the resource's first successful data, honouring
 * forceRefresh; with no id it returns null without touching the repository.
 */
package com.cyratia.cyratia.features.schedule.data

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Event

internal suspend fun ScheduleCreateEditDataWrapper.getEventAsync(
    param: ScheduleCreateEditDataWrapper.GetParam,
    wrapper: ScheduleCreateEditDataWrapper,
): Event? = param.eventId?.let {
    wrapper.eventRepository.eventResource(it).firstSuccessData(param.forceRefresh)
}
