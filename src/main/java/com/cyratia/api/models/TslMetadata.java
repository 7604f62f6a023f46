/*
 * Collection of UserTslMetadata items reached through HasItems; get() creates and keeps an empty
 * list on its first call, and get(int) indexes into that list.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.UserTslMetadata;

import java.util.ArrayList;
import java.util.List;

public class TslMetadata extends Collection implements HasItems {
    private List<UserTslMetadata> items;

    public TslMetadata() {
    }

    @Override
    public List<UserTslMetadata> get() {
        if ( items == null ) {
            items = new ArrayList<>();
        }

        return items;
    }

    @Override
    public UserTslMetadata get(int position) {
        return items.get(position);
    }
}
