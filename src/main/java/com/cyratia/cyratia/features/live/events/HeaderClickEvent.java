package com.cyratia.cyratia.features.live.events;

/**
 * This event sent out when someone
 * clicks the header.
 */
public class HeaderClickEvent {
    /**
     * Default constructor.
     */
    public HeaderClickEvent() {}
}
