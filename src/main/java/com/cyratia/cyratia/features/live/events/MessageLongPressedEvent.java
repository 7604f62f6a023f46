/*
 * Bus event raised on a long press of a live message, with flags saying whether copying and
 * deleting are allowed.
 */
package com.cyratia.cyratia.features.live.events;

import com.cyratia.cyratia.core.models.live.LiveMessage;

public class MessageLongPressedEvent {
    public LiveMessage message;
    public boolean canCopy;
    public boolean canDelete;

    /**
     * The argument order is canDelete before canCopy, which is the reverse of the field order.
     */
    public MessageLongPressedEvent(LiveMessage message, boolean canDelete, boolean canCopy) {
        this.message = message;
        this.canDelete = canDelete;
        this.canCopy = canCopy;
    }
}
