/*
 * Exposes the signed-in user's fields through the first item of the me collection. Each user
 * accessor goes through getUser and returns null, false or zero while the item list is empty.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.User;

import java.util.ArrayList;
import java.util.List;

/**
 * The "me" collection: its one item is the signed-in user.
 */
public class Me extends Collection implements HasItems {
    private static final String TEAMS_COUNT = "teams_count";
    private static final String ACTIVE_TEAMS = "active_teams";

    private List<User> items;

    @Override
    public List<User> get() {
        // The list is created on first use, so get never returns null even when no items were
        // read.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public User get(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list, which is every
        // position when the list is empty.
        return get().get(position);
    }

    private User getUser() {
        return get().isEmpty() ? null : get().get(0);
    }

    public String getUserId() {
        User user = getUser();
        return user != null ? user.getId() : null;
    }

    public String getEmail() {
        User user = getUser();
        return user != null ? user.getEmail() : null;
    }

    public boolean getIsEligibleForFreeTrial() {
        User user = getUser();
        return user != null && user.getIsEligibleForFreeTrial();
    }

    public int getTeamsCount() {
        User user = getUser();
        String teamsCount = user != null ? user.data.get(TEAMS_COUNT) : null;
        // The teams count is stored as text in the user's data: a missing entry gives 0, and
        // non-numeric text makes parseInt throw NumberFormatException.
        return teamsCount != null ? Integer.parseInt(teamsCount) : 0;
    }

    public String getMyTeamsHref() {
        User user = getUser();
        return user != null ? user.getLink(ACTIVE_TEAMS) : null;
    }

    public String getMyPersonasHref() {
        User user = getUser();
        return user != null ? user.getLink(com.cyratia.api.models.internal.Links.PERSONAS) : null;
    }
}
