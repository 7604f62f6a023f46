/*
 * Holds a list of Availability items on the shared Collection base, and exposes the inherited
 * template through HasTemplates. The list comes from a constructor or setItems, or is created
 * empty on the first call to get(). Lookups walk that list in order and return the first match.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.internal.HasTemplates;
import com.cyratia.api.models.internal.Template;
import com.cyratia.api.models.items.Availability;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Deprecated
public class Availabilities extends Collection implements HasItems, HasTemplates {
    private List<Availability> items;

    public Availabilities() {
    }

    public Availabilities(List<Availability> newItems) {
        items = newItems;
    }

    /**
     * Creates and stores an empty list when none is set, so callers get back the same mutable list
     * and anything they add to it stays in this collection.
     */
    public List<Availability> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public Availability get(int index) {
        return items.get(index);
    }

    @Override
    public Template getTemplate() {
        return template;
    }


    /**
     * Returns the first availability whose event id and member id both equal the arguments.
     * Objects.equals is used, so a null id matches a null argument. Returns null when the list is
     * unset or nothing matches.
     */
    public Availability getAvailabilityForEventAndMemberId(String eventId, String memberId) {
        if (items == null) {
            return null;
        } else {

            for (Availability availability: get()) {
                if (Objects.equals(availability.getEventId(), eventId)
                    && Objects.equals(availability.getMemberId(), memberId)) {
                    return availability;
                }
            }

        }

        return null;
    }

    public void setItems(List<Availability> items) {
        this.items = items;
    }
}
