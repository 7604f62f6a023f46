/*
 * Builds the Event Details Loaded event with the id, the type and an optional name as properties.
 */
package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

class EventDetailsLoaded(
    eventId: String,
    eventType: EventType,
    eventName: String? = null,
) : BaseEvent() {

    init {
        // The constructor parameter eventType shadows the inherited property, so this is required
        // to set the event name; the parameter's enum value fills event_type.
        this.eventType = "Event Details Loaded"
        eventProperties = mutableMapOf(
            *listOfNotNull(
                Pair("event_id", eventId),
                eventName?.let { Pair("event_name", it) },
                Pair("event_type", eventType.value),
            ).toTypedArray()
        )
    }

    enum class EventType(val value: String) {
        EVENT("Event"),
        GAME("Game"),
        UNKNOWN("Unknown"),
    }
}
