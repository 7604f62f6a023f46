/*
 * Holds, in a public field, the Event whose results are to be edited, as a message payload.
 */
package com.cyratia.cyratia.features.schedule;

import com.cyratia.api.models.items.Event;

public class EditResultsClickedEvent {
    public Event event;

    public EditResultsClickedEvent(Event event){
        this.event = event;
    }
}
