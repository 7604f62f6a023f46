/*
 * Holds Sport items and finds one by id or by case-insensitive name, or returns them in a fixed
 * display order. Lookups go through get(), which turns a null list into an empty one.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.Sport;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Sports extends Collection implements HasItems
{
	@Override
	public List<Sport> get()
	{
		if (items == null)
		{
			items = new ArrayList<>();
		}
		return items;
	}

	@Override
	public Sport get(final int position)
	{
		return items.get(position);
	}

	public List<Sport> items;

	public Sport findSportWithId(final String id)
	{
		for (final Sport sport : get())
		{
			if (Objects.equals(sport.getId(), id))
			{
				return sport;
			}
		}
		return null;
	}

	public Sport findSportWithName(final String name)
	{
		for (Sport sport : get())
		{
			// Calls equalsIgnoreCase on the stored name, so each sport needs a non-null name; a
			// null argument matches nothing.
			if (sport.getName().equalsIgnoreCase(name))
			{
				return sport;
			}
		}
		return null;
	}

	/**
	 * Six named sports take fixed slots 0 to 5, and slot 6 holds a placeholder Sport with an empty
	 * name. Every other sport is appended after it in stored order, and an absent named sport
	 * leaves its slot null. For example, [soccer, cricket] gives [null, null, null, null, soccer,
	 * null, placeholder, cricket]; a second sport with the same fixed name overwrites the first.
	 */
	public List<Sport> getSortedSports()
	{
		final ArrayList<Sport> list = new ArrayList<>(get().size());
		// Pre-fills seven null slots so the set calls below have indexes to write to; the
		// constructor's capacity alone adds no elements.
		for (int i = 0; i < 7; i++)
		{
			list.add(null);
		}

		final Sport dummy = new Sport();
		dummy.setName("");
		list.set(6, dummy);

		for (final Sport sport : get())
		{
			if (sport.getName().equalsIgnoreCase("baseball"))
				list.set(0, sport);
			else if (sport.getName().equalsIgnoreCase("basketball"))
				list.set(1, sport);
			else if (sport.getName().equalsIgnoreCase("football"))
				list.set(2, sport);
			else if (sport.getName().equalsIgnoreCase("ice hockey"))
				list.set(3, sport);
			else if (sport.getName().equalsIgnoreCase("soccer"))
				list.set(4, sport);
			else if (sport.getName().equalsIgnoreCase("softball"))
				list.set(5, sport);
			else
				list.add(sport);
		}
		return list;
	}
}
