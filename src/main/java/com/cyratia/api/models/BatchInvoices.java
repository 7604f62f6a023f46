/*
 * Holds the BatchInvoice items of a collection and finds one by id. The list is created empty on
 * first access to get(), and setItems replaces it.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.BatchInvoice;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BatchInvoices extends Collection implements HasItems {
    private List<BatchInvoice> items;

    @Override
    public List<BatchInvoice> get() {
        // Lazily creates the list so that lookups and callers iterating the result get an empty
        // list instead of null.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public BatchInvoice get(int index) {
        return items.get(index);
    }

    public void setItems(List<BatchInvoice> items) {
        this.items = items;
    }

    /**
     * Linear scan returning the first batch invoice whose id equals the argument (null-tolerant
     * via Objects.equals), or null when none matches.
     */
    public BatchInvoice findByBatchInvoiceId(String id) {
        for (BatchInvoice batchInvoice:get()) {
            if (Objects.equals(batchInvoice.getId(), id)) {
                return batchInvoice;
            }
        }
        return null;
    }
}
