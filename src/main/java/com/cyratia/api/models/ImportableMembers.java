/*
 * Holds Member items that can be imported, exposes the inherited template, and finds members by id
 * or by team. Lookups go through get(), so an unset list is treated as empty.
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

public class ImportableMembers extends Collection implements HasItems, HasTemplates {
    public List<Member> items;

    @Override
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
     * Collects every member whose team id equals the argument into a new list, keeping list order.
     * When nothing matches, the result is an empty list rather than null, and changing it leaves
     * this collection's list untouched.
     */
    public List<Member> findMembersForTeamId(String teamId) {
        List<Member> teamMembers = new ArrayList<>();
        for (Member member : get()) {
            if (Objects.equals(member.getTeamId(), teamId)) {
                teamMembers.add(member);
            }
        }
        return teamMembers;
    }

    @Override
    public Template getTemplate() {
        return template;
    }

    public void setItems(List<Member> items) {
        this.items = items;
    }
}
