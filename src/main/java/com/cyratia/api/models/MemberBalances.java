/*
 * Holds MemberBalance items. It reports whether any exist and finds the balance belonging to a
 * member.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.MemberBalance;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MemberBalances extends Collection implements HasItems {
    private List<MemberBalance> items;

    @Override
    public List<MemberBalance> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public MemberBalance get(int index) {
        return items.get(index);
    }

    public void setItems(List<MemberBalance> items) {
        this.items = items;
    }

    /**
     * Reads the field directly, so an unset list reports false without being created.
     */
    public boolean hasMemberBalances() {
        return (items != null && !items.isEmpty());
    }

    /**
     * Iterates the field rather than get(), so a list must already be set through setItems,
     * deserialization or an earlier get() call. Returns the first balance for the member, or null.
     */
    public MemberBalance findByMemberId(String id) {
        for (MemberBalance memberBalance : items) {
            if (Objects.equals(memberBalance.getMemberId(), id)) {
                return memberBalance;
            }
        }
        return null;
    }
}
