package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.TeamsPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Parent Collection object aggregating all TeamsPreference Models
 */
@Deprecated
public class TeamsPreferences extends Collection implements HasItems
{
	@Override
	public List<TeamsPreference> get()
	{
		if (items == null)
		{
			items = new ArrayList<>();
		}
		return items;
	}

	/**
	 * A null or empty list gives null instead of throwing. A position out of range on a non-empty
	 * list still throws.
	 */
	@Override
	public TeamsPreference get(final int position)
	{
		if (items == null || items.isEmpty())
		{
			return null;
		}
		return items.get(position);
	}

	private List<TeamsPreference> items;

	/**
	 * Returns the first preference whose team id equals teamId, or null.
	 */
	public TeamsPreference findTeamsPreferenceForTeamId(final String teamId)
	{
		for (final TeamsPreference teamsPreference: get())
		{
			if (Objects.equals(teamsPreference.getTeamId(), teamId))
			{
				return teamsPreference;
			}
		}
		return null;
	}

	public void setItems(List<TeamsPreference> items)
	{
		this.items = items;
	}
}
