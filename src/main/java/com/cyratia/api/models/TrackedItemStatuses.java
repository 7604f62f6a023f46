/*
 * Wraps a list of TrackedItemStatus items, created empty on first read and replaceable through
 * setItems, and also exposes a template through HasTemplates.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.internal.HasTemplates;
import com.cyratia.api.models.internal.Template;
import com.cyratia.api.models.items.TrackedItemStatus;

import java.util.ArrayList;
import java.util.List;

public class TrackedItemStatuses extends Collection implements HasItems, HasTemplates {
    private List<TrackedItemStatus> items;

    @Override
    public List<TrackedItemStatus> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public TrackedItemStatus get(int position) {
        return items.get(position);
    }

    /**
     * Stores the reference given; null makes the next get() start an empty list.
     */
    public void setItems(List<TrackedItemStatus> items) {
        this.items = items;
    }

    @Override
    public Template getTemplate() {
        // Returns the template field, which this class does not declare itself.
        return this.template;
    }
}
