/*
 * Holds Team items with a template and, for a given id, finds the team, tests whether it is
 * present or gives its position. The copy constructor assigns each field from the source, so the
 * new object refers to the same item list as the source.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.internal.HasTemplates;
import com.cyratia.api.models.internal.Template;
import com.cyratia.api.models.items.Team;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Teams extends Collection implements HasItems, HasTemplates
{
	private List<Team> items;

	public Teams(final Teams teams)
	{
		// Copies the inherited collection fields plus items by assignment; a later change to the
		// shared items list shows in both objects.
		this.version = teams.version;
		this.href = teams.href;
		this.commands = teams.commands;
		this.items = teams.items;
		this.data = teams.data;
		this.queries = teams.queries;
		this.error = teams.error;
		this.template = teams.template;
		this.links = teams.links;
	}

	public Teams()
	{

	}

	@Override
	public List<Team> get()
	{
		if (items == null)
		{
			items = new ArrayList<>();
		}
		return items;
	}

	@Override
	public Team get(final int position)
	{
		return items.get(position);
	}

	public Team findTeamWithId(final String id)
	{
		// A null id returns null at once rather than matching a team with a null id.
		if (id != null)
		{
			for (final Team team : this.get())
			{
				if (Objects.equals(team.getId(), id))
				{
					return team;
				}
			}
		}
		return null;
	}

	public boolean containsTeamId(final String id)
	{
		for (final Team team : items)
		{
			if (Objects.equals(team.getId(), id))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the index of the first team with the id, and 0 when none matches, so a miss looks
	 * the same as a match at position 0. For example, ids [a, b] give 1 for b and 0 for both a and
	 * c.
	 */
	public int findPositionWithId(final String id)
	{
		for (int i = 0; i < items.size(); i++)
		{
			if (Objects.equals(items.get(i).getId(), id))
			{
				return i;
			}
		}
		return 0;
	}

	@Override
	public Template getTemplate() {
		return template;
	}

	public void setItems(List<Team> items)
	{
		this.items = items;
	}
}
