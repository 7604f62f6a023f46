/*
 * Holds Plan items and looks one up by id; get() supplies an empty list in place of null, and
 * get(position) returns null when there are no items.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.Plan;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Parent Collection object aggregating all Plan Models
 */
public class Plans extends Collection implements HasItems
{
    @Override
    public List<Plan> get()
    {
        if (items == null)
        {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public Plan get(final int position)
    {
        // A missing or empty list gives null, but a position outside a non-empty list still goes
        // straight to List.get.
        if (items == null || items.isEmpty())
        {
            return null;
        }
        return items.get(position);
    }

    private List<Plan> items;

    public Plan findPlanWithId(final String id)
    {
        for (final Plan plan: get())
        {
            if (Objects.equals(plan.getId(), id))
            {
                return plan;
            }
        }
        return null;
    }
}
