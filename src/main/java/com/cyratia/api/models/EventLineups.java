/*
 * Wraps a list of EventLineup items, created empty on first read and replaceable through setItems.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.EventLineup;

import java.util.ArrayList;
import java.util.List;

public class EventLineups extends Collection implements HasItems {

	List<EventLineup> items;

	@Override
	public List<EventLineup> get() {
		if (items == null) {
			items = new ArrayList<>();
		}
		return  items;
	}

	@Override
	public EventLineup get(int position) {
		return  this.get().get(position);
	}

	/**
	 * Stores the given list reference; passing null makes the next get() start a fresh empty list.
	 */
	public void setItems(List<EventLineup> items) {
		this.items = items;
	}
}
