/*
 * Wraps a list of BroadcastAlert items, created empty on first read, with lookup by position or by
 * id.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.BroadcastAlert;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BroadcastAlerts extends Collection implements HasItems {

	List<BroadcastAlert> items;

    @Override
    public List<BroadcastAlert> get() {
        // Creating the list here means get() never returns null, so the search loop below can
        // iterate it directly.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public BroadcastAlert get(int position) {
        return items.get(position);
    }

    public BroadcastAlert findAlertWithId(String id) {
        for (BroadcastAlert alert : this.get()) {
            if (Objects.equals(alert.getId(), id)) {
                return alert;
            }
        }
        return null;
    }
}
