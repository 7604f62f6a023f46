package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.InvoicePayment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InvoicePayments extends Collection implements HasItems {
    private List<InvoicePayment> items;

    @Override
    public List<InvoicePayment> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    /**
     * Reads the field directly, so get() or deserialization must have set the list first.
     */
    @Override
    public InvoicePayment get(int position) {
        return items.get(position);
    }

    /**
     * Finds InvoicePayment with matching invoiceId in the list of payments
     *
     * @param id id of invoice in the InvoicePayment
     * @return {@link InvoicePayment} payment of the invoice with the matching id
     */

    public InvoicePayment findByInvoiceId(String id) {
        // Keyed on invoice id. When one invoice has several payments, only the earliest in list
        // order comes back.
        for (InvoicePayment invoicePayment : this.get()) {
            if (Objects.equals(invoicePayment.getInvoiceId(), id)) {
                return invoicePayment;
            }
        }
        return null;
    }
    /**
     * Finds InvoicePayment with matching invoicePaymentId in the list of payments
     *
     * @param id id of invoicePayment in the InvoicePayment
     * @return {@link InvoicePayment} payment of the invoicePayment with the matching id
     */
    public InvoicePayment findByInvoicePaymentId(String id) {
        // Keyed on the payment's own id, which tells apart payments that share one invoice.
        // Returns null when absent.
        for (InvoicePayment invoicePayment : this.get()) {
            if (Objects.equals(invoicePayment.getId(), id)) {
                return invoicePayment;
            }
        }
        return null;
    }

}
