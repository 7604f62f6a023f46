/*
 * Holds Statistic items, marked deprecated, and collects those that belong to a given statistic
 * group id.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.Statistic;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Parent Collection object aggregating all Statistic Models
 */
@Deprecated
public class Statistics extends Collection implements HasItems
{
	@Override
	public List<Statistic> get()
	{
		if (items == null)
		{
			items = new ArrayList<>();
		}
		return items;
	}

	@Override
	public Statistic get(final int position)
	{
		// Indexes the field directly, without the null-to-empty step that get() performs.
		return items.get(position);
	}

	public List<Statistic> items;

	public void setItems(final List<Statistic> items)
	{
		this.items = items;
	}

	/**
	 * Returns a new list in stored order, empty when nothing matches; Objects.equals makes a null
	 * id match statistics with no group id.
	 */
	public List<Statistic> findStatisticsWithGroupId(final String id)
	{
		final List<Statistic> list = new ArrayList<>();
		for (final Statistic statistic : get())
		{
			if (Objects.equals(statistic.getStatisticGroupId(), id))
			{
				list.add(statistic);
			}
		}
		return list;
	}
}
