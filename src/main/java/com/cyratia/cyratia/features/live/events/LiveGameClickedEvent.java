/*
 * Bus event carrying the id of the live game that was clicked.
 */
package com.cyratia.cyratia.features.live.events;

public class LiveGameClickedEvent {
    public String eventId;

    public LiveGameClickedEvent(String eventId) {
        this.eventId = eventId;
    }
}
