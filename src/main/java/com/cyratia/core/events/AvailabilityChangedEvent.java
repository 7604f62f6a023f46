/*
 * Has no constructor arguments; the availability field is assigned by the caller.
 */
package com.cyratia.core.events;

import com.cyratia.api.models.Availabilities;

public class AvailabilityChangedEvent {
    public Availabilities availability;
}
