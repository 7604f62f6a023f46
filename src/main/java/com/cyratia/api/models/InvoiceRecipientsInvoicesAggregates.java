package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.InvoiceRecipientsInvoicesAggregate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InvoiceRecipientsInvoicesAggregates extends Collection implements HasItems {
    private List<InvoiceRecipientsInvoicesAggregate> items;

    @Override
    public List<InvoiceRecipientsInvoicesAggregate> get() {
        if (items == null) {
            items = new ArrayList<>();
        }

        return items;
    }

    /**
     * Reads the field directly, so the list must be set first.
     */
    @Override
    public InvoiceRecipientsInvoicesAggregate get(int position) {
        return items.get(position);
    }

    /**
     * Finds a member with matching id in the list of invoice recipients aggregates
     *
     * @param id id of member in the invoice
     * @return {@link InvoiceRecipientsInvoicesAggregate} Invoice of the member with the matching id
     */
    public InvoiceRecipientsInvoicesAggregate findMemberWithId(String id) {
        // Keyed on member id. The first match in list order wins, and an empty or unset collection
        // returns null because get() supplies an empty list.
        for (InvoiceRecipientsInvoicesAggregate batchInvoicesAggregate : this.get()) {
            if (Objects.equals(batchInvoicesAggregate.getMemberId(), id)) {
                return batchInvoicesAggregate;
            }
        }
        return null;
    }
}
