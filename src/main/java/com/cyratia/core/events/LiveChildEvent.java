/*
 * Describes a change to a live child: the message, the Firebase event type and the previous
 * sibling name. The constructor leaves timer null and requestId at 0 for callers to set
 * afterwards.
 */
package com.cyratia.core.events;

import com.cyratia.core.managers.live.FirebaseEventType;
import com.cyratia.core.models.live.BaseLiveChild;
import com.cyratia.core.models.live.LiveTimer;

public class LiveChildEvent {

    public BaseLiveChild message;
    public FirebaseEventType eventType;
    public LiveTimer timer;
    public int requestId;
    public String prevName;


    public LiveChildEvent(BaseLiveChild newMessage, FirebaseEventType newEventType, String newPrevName) {
        message = newMessage;
        eventType = newEventType;
        prevName = newPrevName;
    }
}
