/*
 * Wraps a list of LeagueCustomField items, created empty on first read, with access by position,
 * without implementing HasItems.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.items.LeagueCustomField;

import java.util.ArrayList;
import java.util.List;

public class LeagueCustomFields extends Collection {
    private List<LeagueCustomField> items;

    public List<LeagueCustomField> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public LeagueCustomField get(int position) {
        return items.get(position);
    }
}
