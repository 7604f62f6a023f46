/*
 * Wraps a user's metadata record: the user id and a single metadata string, which setMetadata
 * replaces wholesale in the item's data map.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Data;
import com.cyratia.api.models.internal.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserTslMetadata extends Item implements Serializable {

    /**
     * Starts as an empty ArrayList, so get() returns an empty list rather than null. While the
     * list is empty, get(int) throws IndexOutOfBoundsException.
     */
    private List<Item> items = new ArrayList<>();

    //region constants
    public static final String ID = "id";
    public static final String USER_ID = "user_id";
    public static final String METADATA = "metadata";
    public static final String CREATED_AT = "created_at";
    public static final String UPDATED_AT = "updated_at";
    //endregion

    public UserTslMetadata() {
        this.data = new Data();
    }

    public List<Item> get() {
        return this.items;
    }

    public Item get(int index) {
        return this.items.get(index);
    }

    public String getUserId() {
        return data.get(USER_ID);
    }

    public String getMetadata() {
        return data.get(METADATA);
    }

    public void setMetadata(String value) {
        data.put(METADATA, value);
    }
}
