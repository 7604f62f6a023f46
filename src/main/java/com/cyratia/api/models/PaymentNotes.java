/*
 * Holds PaymentNote items, exposes the inherited template, reports whether any exist and finds the
 * note for a member payment.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.internal.HasTemplates;
import com.cyratia.api.models.internal.Template;
import com.cyratia.api.models.items.PaymentNote;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PaymentNotes extends Collection implements HasItems, HasTemplates {
    private List<PaymentNote> items;

    @Override
    public List<PaymentNote> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public PaymentNote get(int index) {
        return items.get(index);
    }

    @Override
    public Template getTemplate() {
        return template;
    }

    public void setItems(List<PaymentNote> items) {
        this.items = items;
    }

    /**
     * True when the list is set and non-empty, checked without creating a list.
     */
    public boolean hasTeamFees() {
        return (items != null && !items.isEmpty());
    }

    /**
     * Iterates the items field directly, so a list must already be set. Returns the first note
     * whose member payment id equals the argument, or null.
     */
    public PaymentNote findByMemberPaymentId(String id) {
        for (PaymentNote payment : items) {
            if (Objects.equals(payment.getMemberPaymentId(), id)) {
                return payment;
            }
        }
        return null;
    }
}
