/*
 * Wraps a list of MemberFile items that get() creates empty on its first call, with access by
 * position.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.MemberFile;

import java.util.ArrayList;
import java.util.List;

public class MemberFiles extends Collection implements HasItems {
	private List<MemberFile> items;

	@Override
	public List<MemberFile> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
		return items;
	}

    @Override
    public MemberFile get(int position) {
        // Takes an index from 0 to size minus one; any other index throws
        // IndexOutOfBoundsException.
        return items.get(position);
    }
}
