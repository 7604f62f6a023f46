/*
 * Holds the Invoice items of a collection and finds an invoice by id.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.Invoice;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Invoices extends Collection implements HasItems {
    private List<Invoice> items;

    @Override
    public List<Invoice> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public Invoice get(int index) {
        return items.get(index);
    }

    /**
     * Linear scan with Objects.equals, returning the first invoice whose id matches, or null.
     */
    public Invoice findByInvoiceId(String id) {
        for (Invoice invoice:get()) {
            if (Objects.equals(invoice.getId(), id)) {
                return invoice;
            }
        }
        return null;
    }
}
