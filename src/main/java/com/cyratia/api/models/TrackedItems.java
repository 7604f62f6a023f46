/*
 * Holds a list of tracked items together with the fields inherited from Collection, and exposes
 * them through the HasItems and HasTemplates contracts. get() creates the list the first time it
 * is needed, setItems replaces the whole list, and findByTrackedItemId searches it by id. The copy
 * constructor carries over every inherited field and the list reference.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.internal.HasTemplates;
import com.cyratia.api.models.internal.Template;
import com.cyratia.api.models.items.TrackedItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * TrackedItems data model
 */
public class TrackedItems extends Collection implements HasItems, HasTemplates {
    private List<TrackedItem> items;

    public TrackedItems() {
    }

    /**
     * Assigns references and does not clone them, so this object and the source share one list and
     * the same inherited objects; a change to one list shows in the other.
     */
    public TrackedItems(TrackedItems item) {
        this.version = item.version;
        this.href = item.href;
        this.commands = item.commands;
        this.items = item.items;
        this.data = item.data;
        this.queries = item.queries;
        this.error = item.error;
        this.template = item.template;
        this.links = item.links;
    }

    @Override
    public List<TrackedItem> get() {
        // The list is created on first access so callers can add to it without a null check, and
        // the new list is kept so later calls return that same instance.
        if (items == null) {
            items = new ArrayList<>();
        }

        return items;
    }

    @Override
    public TrackedItem get(int position) {
        return items.get(position);
    }

    @Override
    public Template getTemplate() {
        return template;
    }

    public void setItems(List<TrackedItem> items) {
        this.items = items;
    }

    public boolean hasTrackedItems() {
        return items != null && !items.isEmpty();
    }

    /**
     * Scans in order and returns the first item whose id equals the argument; because
     * Objects.equals is used, a null argument matches an item whose id is null. Returns null when
     * there is no list or nothing matches.
     */
    public TrackedItem findByTrackedItemId(String trackedItemId) {
        if (items == null) {
            return null;
        }
        for (TrackedItem trackedItem : items) {
            if (Objects.equals(trackedItem.getId(), trackedItemId)) {
                return trackedItem;
            }
        }
        return null;
    }
}
