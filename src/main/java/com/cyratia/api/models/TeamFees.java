/*
 * Holds TeamFee items with a template, reports whether any fees exist and finds one by id. get()
 * fills in an empty list when the field is null. hasTeamFees and findByTeamFeeId read the field
 * directly instead.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.internal.HasTemplates;
import com.cyratia.api.models.internal.Template;
import com.cyratia.api.models.items.TeamFee;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Parent Collection object aggregating all TeamFee Models
 */
public class TeamFees extends Collection implements HasItems, HasTemplates
{
    @Override
    public List<TeamFee> get()
    {
        // Prevent NPE when JSON doesn't exist for this property
        if (items == null)
        {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public TeamFee get(final int position)
    {
        return items.get(position);
    }

    private List<TeamFee> items;

    @Override
    public Template getTemplate() {
        return template;
    }

    public void setItems(List<TeamFee> items)
    {
        this.items = items;
    }

    public boolean hasTeamFees()
    {
        // A null list and an empty list both count as having no fees.
        if (items == null || items.isEmpty())
        {
            return false;
        }
        return true;
    }

    public TeamFee findByTeamFeeId(final String teamFeeId)
    {
        // Iterates the field rather than get(), so it requires items to have been set. It returns
        // the first fee whose id equals teamFeeId, or null when none does.
        for (final TeamFee teamFee: items)
        {
            if (Objects.equals(teamFee.getId(), teamFeeId))
            {
                return teamFee;
            }
        }
        return null;
    }
}
