/*
 * Holds a failure message, which only code in the same package can read.
 */
package com.cyratia.core.events;

public class DeleteFailedEvent {
    String message;

    public DeleteFailedEvent(String newMessage) {
        message = newMessage;
    }
}
