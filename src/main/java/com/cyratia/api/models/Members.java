/*
 * Holds a list of Member items and exposes the inherited template. It finds members by id, by user
 * id or by owner flag, and filters out non-players. The list comes from a constructor or setItems,
 * or is created empty by get(), and every lookup walks it in order. It is marked deprecated.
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

@Deprecated
public class Members extends Collection implements HasItems, HasTemplates {
    public List<Member> items;

    public Members() {
    }

    public Members(List<Member> memberList) {
        items = memberList;
    }

    public List<Member> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public Member get(int index) {
        return items.get(index);
    }

    /**
     * Returns the first member whose id equals the argument (Objects.equals), or null.
     */
    public Member findMemberWithId(String memberId) {
        for (Member member : get()) {
            if (Objects.equals(member.getId(), memberId)) {
                return member;
            }
        }
        return null;
    }

    /**
     * Matches on the member's user id, so it links a member back to its user account. Returns the
     * first match or null.
     */
    public Member findMemberWithUserId(String userId) {
        for (Member member : get()) {
            if (Objects.equals(member.getUserId(), userId)) {
                return member;
            }
        }
        return null;
    }

    /**
     * Returns the first member whose isOwner() is true. If several are flagged, only the earliest
     * in the list is returned; if none is, the result is null.
     */
    public Member findOwnerForTeam() {
        for (Member member : get()) {
            if (member.isOwner()) {
                return member;
            }
        }
        return null;
    }

    /**
     * Builds a new list of members not marked as non-players, in original order. The result is
     * empty when every member is a non-player or the list is unset.
     */
    public List<Member> getPlayers() {
        List<Member> teamPlayers = new ArrayList<>();
        for (Member member : get()) {
            if (!member.isNonPlayer()) {
                teamPlayers.add(member);
            }
        }
        return teamPlayers;
    }

    @Override
    public Template getTemplate() {
        return template;
    }

    public void setItems(List<Member> items) {
        this.items = items;
    }

}
