/*
 * Holds Timezone items and finds one by IANA name, formatted name, description or timezone id. It
 * can also list them in a fixed order with the main North American zones first. The IANA lookup
 * maps several American names onto timezone ids and then defers to findTimezoneWithTimezoneId.
 * get() and getSortedTimezones fill in an empty list for a null field, while the finders iterate
 * the field directly.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.Timezone;

import java.util.ArrayList;
import java.util.List;

/**
 * Parent Collection object aggregating all Timezone Models
 */
public class Timezones extends Collection implements HasItems
{
    @Override
    public List<Timezone> get()
    {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public Timezone get(final int position)
    {
        return items.get(position);
    }

    private List<Timezone> items;

    public Timezone findTimezoneWithIanaName(final String ianaName)
    {
        for (final Timezone timezone: items)
        {
            // Because && binds tighter than ||, America/Toronto matches on the first timezone
            // examined, whatever it is. America/New_York instead needs the loop to reach the
            // timezone with that IANA name. Since equals is called on ianaName, a null argument
            // throws.
            if (ianaName.equals("America/New_York") && timezone.getIanaName().equals("America/New_York")
                || ianaName.equals("America/Toronto"))
            {
                // Returns whatever the id lookup finds, which is null when no timezone has that
                // id; for stored [UTC, America/Chicago] and America/Chicago, the first pass falls
                // through and the second asks for central-time-us-canada.
                return findTimezoneWithTimezoneId("eastern-time-us-canada");
            }
            else if (ianaName.equals("America/Los_Angeles") && timezone.getIanaName().equals("America/Los_Angeles"))
            {
                return findTimezoneWithTimezoneId("pacific-time-us-canada");
            }
            else if (ianaName.equals("America/Denver") && timezone.getIanaName().equals("America/Denver"))
            {
                return findTimezoneWithTimezoneId("mountain-time-us-canada");
            }
            else if (ianaName.equals("America/Chicago") && timezone.getIanaName().equals("America/Chicago"))
            {
                return findTimezoneWithTimezoneId("central-time-us-canada");
            }
            else if (timezone.getIanaName().equalsIgnoreCase(ianaName))
            {
                // Fallback for every other name is a case-insensitive match on the stored IANA
                // name, so each timezone needs a non-null IANA name.
                return timezone;
            }
        }
        return null;
    }

    public Timezone findTimezoneWithFormattedName(final String formattedName)
    {
        for (final Timezone timezone : items)
        {
            // Calling equals on the argument lets a timezone with a null formatted name simply not
            // match, but a null formattedName throws.
            if (formattedName.equals(timezone.getFormattedTimezone()))
            {
                return timezone;
            }
        }
        return null;
    }

    public Timezone findTimezoneWithDescription(final String description)
    {
        for (final Timezone timezone: items)
        {
            // Case-insensitive, with the stored description as receiver, so a null argument
            // matches nothing.
            if (timezone.getDescription().equalsIgnoreCase(description))
            {
                return timezone;
            }
        }
        return null;
    }

    public Timezone findTimezoneWithTimezoneId(final String timezoneId)
    {
        for (final Timezone timezone: items)
        {
            if (timezone.getTimezoneId().equalsIgnoreCase(timezoneId))
            {
                return timezone;
            }
        }
        return null;
    }

    /**
     * Known ids fill slots 0 to 5 in the order eastern, central, indiana-east, mountain, pacific,
     * hawaii. Any other timezone is appended after slot 5 in stored order, and slots left empty
     * are removed at the end. For example, stored [hawaii, X, eastern-time-us-canada] becomes
     * [eastern, hawaii, X].
     */
    public List<Timezone> getSortedTimezones()
    {
        final ArrayList<Timezone> list = new ArrayList<>(get().size());
        // Six placeholder nulls give set() valid indexes; capacity alone adds no elements.
        for (int i = 0; i < 6; i++)
            list.add(null);

        for (Timezone timezone: get())
        {
            if (timezone.getTimezoneId().equals("eastern-time-us-canada"))
            {
                list.set(0, timezone);
            }
            else if (timezone.getTimezoneId().equals("central-time-us-canada"))
            {
                list.set(1, timezone);
            }
            else if (timezone.getTimezoneId().equals("indiana-east"))
            {
                list.set(2, timezone);
            }
            else if (timezone.getTimezoneId().equals("mountain-time-us-canada"))
            {
                list.set(3, timezone);
            }
            else if (timezone.getTimezoneId().equals("pacific-time-us-canada"))
            {
                list.set(4, timezone);
            }
            else if (timezone.getTimezoneId().equals("hawaii"))
            {
                list.set(5, timezone);
            }
            else
            {
                list.add(timezone);
            }
        }
        // Shortened list to not have nulls
        final List<Timezone> result = new ArrayList<>(list.size());
        // Copying only non-null entries keeps their order; a repeated known id overwrites its
        // slot, so only the last such timezone survives.
        for (Timezone timezone: list)
        {
            if (timezone != null)
            {
                result.add(timezone);
            }
        }
        return result;
    }
}
