/*
 * Wraps a list of MessagingPermission items, created empty on first read, with lookup by position
 * or by team id.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.MessagingPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MessagingPermissions extends Collection implements HasItems {
    private List<MessagingPermission> items;

    @Override
    public List<MessagingPermission> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public MessagingPermission get(int position) {
        // An unset or empty list returns null for any position instead of throwing; a non-empty
        // list still throws for an out-of-range index.
        if (items == null || items.size() == 0) {
            return null;
        }
        return items.get(position);
    }

    /**
     * Returns the first permission whose team id equals teamId under Objects.equals, or null.
     */
    public MessagingPermission findMessagingPermissionForTeamId(String teamId) {
        if (get() == null) {
            return null;
        }
        for (MessagingPermission permission : get()) {
            if (Objects.equals(permission.getTeamId(), teamId)) {
                return permission;
            }
        }
        return null;
    }
}
