/*
 * Reads one invoice payment transaction's fields out of the item's string map, keyed by the
 * constants below. Identifiers, status, detail and the "with currency" strings come back as
 * stored. The three numeric amounts are parsed to Double, falling back to 0. The transaction time
 * is parsed either strictly, or through DateHelper with null as the fallback.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.helpers.DateHelper;
import com.cyratia.api.models.internal.Data;
import com.cyratia.api.models.internal.Item;

import java.io.Serializable;

import org.joda.time.DateTime;

public class InvoicePaymentTransaction extends Item implements Serializable {

    private static final String INVOICE_ID = "invoice_id";
    private static final String INVOICE_PAYMENT_ID = "invoice_payment_id";
    private static final String PAYMENT_PROVIDER_ID = "payment_provider_id";
    private static final String PAYMENT_TYPE = "payment_type";
    private static final String STATUS = "status";
    private static final String DETAIL = "detail";
    private static final String AMOUNT = "amount";
    private static final String AMOUNT_WITH_CURRENCY = "amount_with_currency";
    private static final String PROCESSING_FEE = "processing_fee";
    private static final String PROCESSING_FEE_WITH_CURRENCY = "processing_fee_with_currency";
    private static final String AMOUNT_WITH_PROCESSING_FEE = "amount_with_processing_fee";
    private static final String AMOUNT_WITH_PROCESSING_FEE_WITH_CURRENCY = "amount_with_processing_fee_with_currency";
    private static final String TRANSACTED_AT = "transacted_at";

    /**
     * Each new transaction gets its own Data object, so the getters have a map to read from even
     * on a freshly constructed instance.
     */
    public InvoicePaymentTransaction() {
        this.data = new Data();
    }

    public String getInvoiceId() {
        return data.get(INVOICE_ID);
    }

    public String getInvoicePaymentId() {
        return data.get(INVOICE_PAYMENT_ID);
    }

    public String getPaymentProviderId() {
        return data.get(PAYMENT_PROVIDER_ID);
    }

    public String getPaymentType() {
        return data.get(PAYMENT_TYPE);
    }

    public String getStatus() {
        return data.get(STATUS);
    }

    public String getDetail() {
        return data.get(DETAIL);
    }

    /**
     * Double.valueOf throws NullPointerException for null and NumberFormatException for text such
     * as "12,50". Both are caught, so a missing or malformed amount reads as 0.0, the same as a
     * real zero. The processing fee getter behaves the same way.
     */
    public Double getAmount() {
        try {
            return Double.valueOf(data.get(AMOUNT));
        } catch (Exception e) {
            return 0d;
        }
    }

    public String getAmountWithCurrency() {
        return data.get(AMOUNT_WITH_CURRENCY);
    }

    public Double getProcessingFee() {
        try {
            return Double.valueOf(data.get(PROCESSING_FEE));
        } catch (Exception e) {
            return 0d;
        }
    }

    public String getProcessingFeeWithCurrency() {
        return data.get(PROCESSING_FEE_WITH_CURRENCY);
    }

    /**
     * Parsed from its own field rather than computed as getAmount plus getProcessingFee, so it
     * reflects whatever total the data holds.
     */
    public Double getAmountWithProcessingFee() {
        try {
            return Double.valueOf(data.get(AMOUNT_WITH_PROCESSING_FEE));
        } catch (Exception e) {
            return 0d;
        }
    }

    public String getAmountWithProcessingFeeWithCurrency() {
        return data.get(AMOUNT_WITH_PROCESSING_FEE_WITH_CURRENCY);
    }

    /**
     * No fallback here: a value Joda cannot parse as a date-time makes DateTime.parse throw,
     * whereas the method below returns null.
     */
    public DateTime getTransactedAt() {
        return DateTime.parse(data.get(TRANSACTED_AT));
    }

    /**
     * Reads the same field, but converts it through DateHelper.toLocalDate before wrapping it in a
     * DateTime. Any exception from that conversion or from the DateTime constructor yields null
     * instead of propagating.
     */
    public DateTime getTransactedAtDateAsLocalDate() {
        try {
            return new DateTime(DateHelper.toLocalDate(data.get(TRANSACTED_AT)));
        } catch (Exception e) {
            return null;
        }

    }
}
