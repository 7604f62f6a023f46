/*
 * Wraps a list of InvoicesAggregate items that get() creates empty on its first call, with access
 * by position.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.InvoicesAggregate;

import java.util.ArrayList;
import java.util.List;

public class InvoicesAggregates extends Collection implements HasItems {
    private List<InvoicesAggregate> items;

    @Override
    public List<InvoicesAggregate> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public InvoicesAggregate get(int position) {
        // The index must lie from 0 to size minus one, or the list throws
        // IndexOutOfBoundsException.
        return items.get(position);
    }
}
