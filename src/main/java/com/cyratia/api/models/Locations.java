/*
 * Holds the Location items of a collection. The list is created empty on first access to get() or
 * replaced through setItems, and a location can be found by id.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.Location;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Locations extends Collection implements HasItems {
    private List<Location> items;

    @Override
    public List<Location> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public Location get(int index) {
        return items.get(index);
    }

    /**
     * Returns the first location whose id equals the argument, or null when none matches or the
     * list is empty.
     */
    public Location findLocationWithId(String locationId) {
        for (Location location : get()) {
            if (Objects.equals(location.getId(), locationId)) {
                return location;
            }
        }
        return null;
    }

    public void setItems(List<Location> items) {
        this.items = items;
    }
}
