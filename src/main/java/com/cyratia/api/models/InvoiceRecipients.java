/*
 * Holds InvoiceRecipient items and finds a recipient either by the member it targets or by its
 * invoice.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.InvoiceRecipient;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InvoiceRecipients extends Collection implements HasItems {
    private List<InvoiceRecipient> items;

    @Override
    public List<InvoiceRecipient> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public InvoiceRecipient get(int index) {
        return items.get(index);
    }

    /**
     * A recipient matches only when its invoiceable id equals the argument and its invoiceable
     * type is "member" in any case. The same id under another type is skipped. Each scanned
     * recipient must have a non-null invoiceable type once its id matches.
     */
    public InvoiceRecipient findByMemberId(String id) {
        for (InvoiceRecipient invoiceRecipient : get()) {
            if (Objects.equals(invoiceRecipient.getInvoiceableId(), id)
                    && invoiceRecipient.getInvoiceableType().equalsIgnoreCase("member")) {
                return invoiceRecipient;
            }
        }
        return null;
    }

    /**
     * Returns the first recipient tied to the given invoice id, or null.
     */
    public InvoiceRecipient findByInvoiceId(String id) {
        for (InvoiceRecipient invoiceRecipient : get()) {
            if (Objects.equals(invoiceRecipient.getInvoiceId(), id)) {
                return invoiceRecipient;
            }
        }
        return null;
    }
}
