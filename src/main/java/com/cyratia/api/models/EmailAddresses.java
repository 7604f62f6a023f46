/*
 * Holds the EmailAddress items of a collection. It is marked deprecated and offers only list and
 * index access.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.EmailAddress;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class EmailAddresses extends Collection implements HasItems {
    public List<EmailAddress> items;

    @Override
    public List<EmailAddress> get() {
        // Creates an empty list on first access so callers never see null from get().
        if (items == null) {
            items = new ArrayList<>();
        }

        return items;
    }

    @Override
    public EmailAddress get(int index) {
        return items.get(index);
    }
}
