/*
 * An event object with no fields; receivers can use only its type.
 */
package com.cyratia.cyratia.features.tracking;

public class TrackingItemStatusChangedEvent {

    public TrackingItemStatusChangedEvent() {
    }
}
