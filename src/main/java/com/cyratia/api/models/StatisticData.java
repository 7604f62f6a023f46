/*
 * Holds StatisticDatum items, marked deprecated, and filters them by member id or by member and
 * statistic id together. All access goes through get(), which swaps a null list for an empty one.
 * So get(position) and both finders work even when no items were loaded, apart from List.get's own
 * index check.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.StatisticDatum;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Parent Collection object aggregating all StatisticDatum Models
 */
@Deprecated
public class StatisticData extends Collection implements HasItems
{
	@Override
	public List<StatisticDatum> get()
	{
		if (items == null)
		{
			items = new ArrayList<>();
		}
		return items;
	}

	@Override
	public StatisticDatum get(final int position)
	{
		return get().get(position);
	}

	public List<StatisticDatum> items;

	public List<StatisticDatum> findStatisticDataForMember(final String memberId)
	{

		final List<StatisticDatum> list = new ArrayList<>();
		for (StatisticDatum data: get())
		{
			if (Objects.equals(data.getMemberId(), memberId))
			{
				list.add(data);
			}
		}
		return list;
	}

	/**
	 * Returns only the first datum whose member id and statistic id both match, or null when none
	 * does.
	 */
	public StatisticDatum findStatisticDataForMemberAndStatistic(final String memberId, final String statisticId)
	{

		for (StatisticDatum data: get())
		{
			if (Objects.equals(data.getMemberId(), memberId) && Objects.equals(data.getStatisticId(), statisticId))
				return data;
		}
		return null;
	}
}
