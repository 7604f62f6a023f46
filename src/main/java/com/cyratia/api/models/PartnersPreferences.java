/*
 * Holds the PartnersPreference items of a collection, with list access, index access and
 * replacement through setItems.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.PartnersPreference;

import java.util.ArrayList;
import java.util.List;

public class PartnersPreferences extends Collection implements HasItems {
    private List<PartnersPreference> items;

    @Override
    public List<PartnersPreference> get() {
        // Creates an empty list on first access so callers can iterate the result without a null
        // check.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public PartnersPreference get(int index) {
        return items.get(index);
    }

    public void setItems(List<PartnersPreference> items) {
        this.items = items;
    }
}
