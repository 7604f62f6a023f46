/*
 * Holds the InvitationFinder items of a collection, with list and index access only.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.InvitationFinder;

import java.util.ArrayList;
import java.util.List;

public class InvitationFinders extends Collection implements HasItems {
    private List<InvitationFinder> items;

    @Override
    public List<InvitationFinder> get() {
        // Creates and keeps an empty list on first access, so later calls return the same
        // instance.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public InvitationFinder get(int index) {
        return items.get(index);
    }
}
