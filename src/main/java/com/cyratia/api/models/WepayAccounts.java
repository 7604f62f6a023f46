/*
 * Collection of WepayAccount items reached through HasItems; get() creates and keeps an empty list
 * on its first call, and get(int) indexes into that list.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.WepayAccount;

import java.util.ArrayList;
import java.util.List;

public class WepayAccounts extends Collection implements HasItems {
    private List<WepayAccount> items;

    public WepayAccounts() {
    }

    @Override
    public List<WepayAccount> get() {
        if ( items == null ) {
            items = new ArrayList<>();
        }

        return items;
    }

    @Override
    public WepayAccount get(int position) {
        return items.get(position);
    }
}
