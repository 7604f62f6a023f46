/*
 * Wraps a list of SportPosition items, created empty on first read, with access by position.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.SportPosition;

import java.util.ArrayList;
import java.util.List;

public class SportPositions extends Collection implements HasItems {

	public List<SportPosition> items;

	public List<SportPosition> get() {
			if (items == null) {
					items= new ArrayList<>();
			}
			return items;
	}

	public SportPosition get(int position) {
		// Uses get(), so the list exists before indexing, even if none was set.
		return get().get(position);
	}

}
