/*
 * Wraps a list of MemberLink items that get() creates empty on its first call, with access by
 * position.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.MemberLink;

import java.util.ArrayList;
import java.util.List;

public class MemberLinks extends Collection implements HasItems {
	private List<MemberLink> items;

	@Override
	public List<MemberLink> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
		return items;
	}

    @Override
    public MemberLink get(int position) {
        // Takes an index from 0 to size minus one; any other index throws
        // IndexOutOfBoundsException.
        return items.get(position);
    }
}
