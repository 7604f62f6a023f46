/*
 * Holds the GcmDevice items of a collection and reports whether any are present.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.GcmDevice;

import java.util.ArrayList;
import java.util.List;

public class GcmDevices extends Collection implements HasItems {
    private List<GcmDevice> items;

    @Override
    public List<GcmDevice> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public GcmDevice get(int index) {
        return items.get(index);
    }

    /**
     * Reads the field instead of get(), so asking does not allocate a list. An unset list counts
     * as no devices.
     */
    public boolean hasDevices() {
        return items != null && !items.isEmpty();
    }
}
