/*
 * Takes the first successful event data, loads that event's location with the same refresh flag,
 * then returns the event.
 */
package com.cyratia.cyratia.features.schedule.eventdetail

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Event

suspend fun EventDetailViewModel.loadEvent(forceRefresh: Boolean): Event {
    val event = eventResource.firstSuccessData(forceRefresh)
    loadEventLocation(event, forceRefresh)
    return event
}
