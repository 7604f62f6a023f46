/*
 * Holds StatisticGroup items, marked deprecated; the items can be replaced through setItems or the
 * public field.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.StatisticGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Parent Collection object aggregating all StatisticGroup Models
 */
@Deprecated
public class StatisticGroups extends Collection implements HasItems
{
	@Override
	public List<StatisticGroup> get()
	{
		if (items == null)
		{
			items = new ArrayList<>();
		}
		return items;
	}

	@Override
	public StatisticGroup get(final int position)
	{
		// Goes through get(), so a null list is first replaced by an empty one and then indexed.
		return get().get(position);
	}

	public List<StatisticGroup> items;

	public void setItems(final List<StatisticGroup> items)
	{
		this.items = items;
	}
}
