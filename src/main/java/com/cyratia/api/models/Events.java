/*
 * Holds a list of Event items, exposes the inherited template, and answers lookups by id. It also
 * reports whether any events or games are present. It is marked deprecated.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.internal.HasTemplates;
import com.cyratia.api.models.internal.Template;
import com.cyratia.api.models.items.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Deprecated
public class Events extends Collection implements HasItems, HasTemplates {

    private List<Event> items;

    public Events() {
    }

    public Events(List<Event> eventList) {
        items = eventList;
    }

    public List<Event> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public Event get(int index) {
        return items.get(index);
    }

    /**
     * Returns the first event whose id equals the argument (Objects.equals), or null.
     */
    public Event findEventWithId(String eventId) {
        for (Event event : get()) {
            if (Objects.equals(event.getId(), eventId)) {
                return event;
            }
        }
        return null;
    }

    /**
     * Checks the field directly, so the call does not create a list as a side effect.
     */
    public boolean hasEvents() {
        return (items != null && !items.isEmpty());
    }

    /**
     * Returns early on an unset or empty list, otherwise true at the first event reporting
     * isGame().
     */
    public boolean hasGames() {
        if (items == null || items.isEmpty()) return false;
        for (Event event : get()) {
            if (event.isGame())
                return true;
        }
        return false;
    }

    @Override
    public Template getTemplate() {
        return template;
    }

    public void setItems(List<Event> items) {
        this.items = items;
    }
}
