/*
 * Wraps a list of MembersPreference items, created empty on first read, that can be replaced
 * through setItems and searched by member id.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.MembersPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MembersPreferences extends Collection implements HasItems {
    private List<MembersPreference> items;

    @Override
    public List<MembersPreference> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public MembersPreference get(int position) {
        return items.get(position);
    }

    /**
     * Returns the first preference whose member id equals memberId under Objects.equals, or null.
     */
    public MembersPreference findMembersPreferenceForMemberId(String memberId) {
        for (MembersPreference membersPreference : get()) {
            if (Objects.equals(membersPreference.getMemberId(), memberId)) {
                return membersPreference;
            }
        }
        return null;
    }

    /**
     * Keeps the given list reference; a null argument is replaced by an empty list on the next
     * get().
     */
    public void setItems(List<MembersPreference> newItems) {
        this.items = newItems;
    }
}
