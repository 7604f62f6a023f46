/*
 * Bus event carrying a new timer value, as text, for the given event id.
 */
package com.cyratia.cyratia.features.live.events;

public class TimerChangedEvent {
    public String eventId;
    public String timer;

    public TimerChangedEvent(String eventId, String timer) {
        this.eventId = eventId;
        this.timer = timer;
    }
}
