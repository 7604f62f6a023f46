/*
 * Holds a list of Role objects with lookups by role id and by team id, and a check that no team id
 * appears twice.
 */
package com.cyratia.core.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class Roles extends Collection implements HasItems {

    public List<Role> items;

    @Override
    public List<Role> get() {
        // get creates an empty list on first use so lookups never see null; get(int) skips this
        // and throws NullPointerException when no items were set.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public Role get(int position) {
        return items.get(position);
    }

    public void setItems(List<Role> rs) {
        this.items = rs;
    }

    public Role findRoleWithId(final String roleId) {
        for (Role role : get()) {
            // The first match wins, so a later role with the same id is never returned.
            if (Objects.equals(role.getId(), roleId)) {
                return role;
            }
        }
        return null;
    }

    public List<Role> findRolesForTeamId(final String teamId) {
        List<Role> teamRoles = new ArrayList<>();
        for (Role role : get()) {
            if (Objects.equals(role.getTeamId(), teamId)) {
                teamRoles.add(role);
            }
        }
        return teamRoles;
    }

    /**
     * For example, team ids A, B, A return false at the third role; a null team id counts like any
     * other value, so two nulls also return false.
     */
    public boolean hasOneRolePerTeam() {
        final Set<String> teamIds = new HashSet<>();
        for (Role role : get()) {
            final String teamId = role.getTeamId();
            if (teamIds.contains(teamId)) {
                return false;
            }
            teamIds.add(teamId);
        }
        return true;
    }
}
