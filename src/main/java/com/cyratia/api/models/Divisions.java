/*
 * Wraps a list of Division items, created empty on first read, with lookup by position or by id.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.Division;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Divisions extends Collection implements HasItems {

    List<Division> items;

    @Override
    public List<Division> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public Division get(int position) {
        return items.get(position);
    }


    /**
     * Searches linearly through get(), so an empty or unset list yields null; if ids repeat, the
     * first match wins.
     */
    public Division getDivisionWithId(String id) {
        for (Division division : get()) {
            if (Objects.equals(division.getId(), id)) {
                return division;
            }
        }
        return null;
    }
}
