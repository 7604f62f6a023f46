/*
 * Wraps a list of BroadcastEmail items, created empty on first read, with lookup by position or by
 * id.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.BroadcastEmail;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BroadcastEmails extends Collection implements HasItems {

    List<BroadcastEmail> items;

    public List<BroadcastEmail> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public BroadcastEmail get(int position) {
        return items.get(position);
    }

    /**
     * Returns the first email in list order whose id equals id under Objects.equals, or null when
     * none matches.
     */
    public BroadcastEmail findEmailWithId(String id) {
        for (BroadcastEmail email : this.get()) {
            if (Objects.equals(email.getId(), id)) {
                return email;
            }
        }
        return null;
    }
}
