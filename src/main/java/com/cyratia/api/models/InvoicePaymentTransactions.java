package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.InvoicePaymentTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InvoicePaymentTransactions extends Collection implements HasItems {
    private List<InvoicePaymentTransaction> items;

    @Override
    public List<InvoicePaymentTransaction> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    /**
     * Reads the field directly, so the list must already be set.
     */
    @Override
    public InvoicePaymentTransaction get(int position) {
        return items.get(position);
    }

    /**
     * Finds InvoicePaymentTransaction with matching invoiceId in the list of transactions
     *
     * @param id id of invoice in the InvoicePaymentTransaction
     * @return {@link InvoicePaymentTransaction} transaction of the invoice with the matching id
     */
    public InvoicePaymentTransaction findByInvoiceId(String id) {
        // Matches the transaction's invoice id, not its own id. If an invoice has several
        // transactions, only the first in list order is returned.
        for (InvoicePaymentTransaction invoicePaymentTransaction : this.get()) {
            if (Objects.equals(invoicePaymentTransaction.getInvoiceId(), id)) {
                return invoicePaymentTransaction;
            }
        }
        return null;
    }
}
