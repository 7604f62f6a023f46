/*
 * Holds MemberPayment items, exposes the inherited template, and finds a payment by team fee id,
 * payment id or member id. The lookups read the items field directly instead of get(), so they
 * expect a list to have been set first. Each returns the first match in list order, or null.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.internal.HasTemplates;
import com.cyratia.api.models.internal.Template;
import com.cyratia.api.models.items.MemberPayment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MemberPayments extends Collection implements HasItems, HasTemplates {
    private List<MemberPayment> items;

    @Override
    public List<MemberPayment> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public MemberPayment get(int index) {
        return items.get(index);
    }

    @Override
    public Template getTemplate() {
        return template;
    }

    public void setItems(List<MemberPayment> items) {
        this.items = items;
    }

    /**
     * True only for a set, non-empty list, and does not allocate one when unset.
     */
    public boolean hasMemberPayments() {
        return (items != null && !items.isEmpty());
    }

    /**
     * First payment linked to the given team fee. When several members owe the same fee, only the
     * earliest in the list is returned.
     */
    public MemberPayment findByTeamFeeId(String id) {
        for (MemberPayment memberPayment : items) {
            if (Objects.equals(memberPayment.getTeamFeeId(), id)) {
                return memberPayment;
            }
        }
        return null;
    }

    /**
     * Matches the payment's own id using Objects.equals.
     */
    public MemberPayment findByMemberPaymentId(String id) {
        for (MemberPayment memberPayment : items) {
            if (Objects.equals(memberPayment.getId(), id)) {
                return memberPayment;
            }
        }
        return null;
    }

    /**
     * First payment for the member. A member with payments for several fees yields only the
     * earliest one.
     */
    public MemberPayment findByMemberId(String id) {
        for (MemberPayment memberPayment : items) {
            if (Objects.equals(memberPayment.getMemberId(), id)) {
                return memberPayment;
            }
        }
        return null;
    }
}
