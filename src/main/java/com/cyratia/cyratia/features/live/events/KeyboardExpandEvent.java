package com.cyratia.cyratia.features.live.events;

/**
 * This event is sent out when the keyboard expands.
 */
public class KeyboardExpandEvent {
    /**
     * Empty Constructor
     */
    public KeyboardExpandEvent() {
        // Intentionally blank
    }
}
