/*
 * Wraps a list of EventLineupEntry items that can be read lazily, replaced as a whole, or checked
 * for emptiness.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.EventLineupEntry;

import java.util.ArrayList;
import java.util.List;

public class EventLineupEntries extends Collection implements HasItems {

    public List<EventLineupEntry> items;

    @Override
    public List<EventLineupEntry> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public EventLineupEntry get(int position) {
        // Uses get(), so the list exists before indexing.
        return get().get(position);
    }

    public void setItems(ArrayList<EventLineupEntry> newItems) {
        this.items = newItems;
    }

    public boolean isEmpty() {
        // Checks the field itself rather than calling get(), so asking does not create the list.
        return items == null || items.isEmpty();
    }
}
