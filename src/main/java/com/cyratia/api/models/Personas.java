/*
 * Holds a list of Member items for a collection that also carries a template, and answers lookups
 * over it by member id, by team id, and by whether a team has a manager or owner. The finders all
 * go through get(), which replaces a null list with an empty one. So they return null, an empty
 * list or false when no items were loaded.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.internal.HasTemplates;
import com.cyratia.api.models.internal.Template;
import com.cyratia.api.models.items.Member;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Personas extends Collection implements HasItems, HasTemplates
{
    /**
     * Public and settable through setItems; it may be null until get() is first called.
     */
    public List<Member> items;

    @Override
    public List<Member> get()
    {
        if (items == null)
        {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public Member get(final int position)
    {
        // Reads the field directly, so unlike get() it does not create the list when it is null.
        return items.get(position);
    }

    public Member findMemberWithId(final String memberId)
    {
        // Linear scan that returns the first match; Objects.equals lets a null memberId match a
        // member whose id is null.
        for (final Member member: get())
        {
            if (Objects.equals(member.getId(), memberId))
            {
                return member;
            }
        }
        return null;
    }

    public List<Member> findMembersForTeamId(final String id)
    {
        final List<Member> list = new ArrayList<>();
        for (Member member: get())
        {
            if (Objects.equals(member.getTeamId(), id))
            {
                list.add(member);
            }
        }
        return list;
    }

    public boolean isOwnerOrManager(final String teamId)
    {
        for (final Member member : get())
        {
            // True as soon as any member of the given team has the manager or owner flag; members
            // of other teams are ignored.
            if (Objects.equals(member.getTeamId(), teamId) && member.isManagerOrOwner())
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public Template getTemplate() {
        return template;
    }

    public void setItems(List<Member> items)
    {
        this.items = items;
    }
}
