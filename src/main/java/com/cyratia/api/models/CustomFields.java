/*
 * Wraps a list of CustomField items that get() creates empty on its first call, with access by
 * position.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.CustomField;

import java.util.ArrayList;
import java.util.List;

public class CustomFields extends Collection implements HasItems {
	private List<CustomField> items;

	@Override
	public List<CustomField> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
		return items;
	}

    @Override
    public CustomField get(int position) {
        // Takes an index from 0 to size minus one; any other index throws
        // IndexOutOfBoundsException.
        return  items.get(position);
    }
}
