/*
 * Holds TeamMediaGroup items; get() creates an empty list on first call when none was set, while
 * get(position) indexes the public field directly.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.TeamMediaGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Parent Collection object aggregating all TeamMediaGroup Models
 */
public class TeamMediaGroups extends Collection implements HasItems
{
	@Override
	public List<TeamMediaGroup> get()
	{
		if (items == null)
		{
			items = new ArrayList<>();
		}
		return items;
	}

	@Override
	public TeamMediaGroup get(final int position)
	{
		return items.get(position);
	}

	public List<TeamMediaGroup> items;
}
