/*
 * Holds the Country items of a collection and finds a country by name, ignoring case.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.Country;

import java.util.ArrayList;
import java.util.List;

public class Countries extends Collection implements HasItems {
    public List<Country> items;

    @Override
    public List<Country> get() {
        if (items == null) {
            items = new ArrayList<>();
        }

        return items;
    }

    @Override
    public Country get(int index) {
        return items.get(index);
    }

    /**
     * Lowercases both names before comparing, so "france" matches "France". The argument and each
     * country name must be non-null. Returns the first match or null.
     */
    public Country findCountryWithName(String name) {
        for (Country country : get()) {
            if (country.getName().toLowerCase().equals(name.toLowerCase())) {
                return country;
            }
        }

        return null;
    }
}
