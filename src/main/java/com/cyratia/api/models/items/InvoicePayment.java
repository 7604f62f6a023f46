/*
 * A single payment against an invoice, read from a data map that the constructor creates new.
 * String fields are returned as stored, amounts are parsed into Double with 0.00 on any failure,
 * and the refund flags go through Boolean.valueOf. The transaction time is available both as a
 * parsed Joda DateTime and as a local date built through DateHelper, and either date getter
 * returns null when the value is missing or cannot be converted.
 */
package com.cyratia.api.models.items;

import android.text.TextUtils;

import com.cyratia.api.helpers.DateHelper;
import com.cyratia.api.models.internal.Data;
import com.cyratia.api.models.internal.Item;

import java.io.Serializable;

import org.joda.time.DateTime;

public class InvoicePayment extends Item implements Serializable {
    private static final String INVOICE_ID = "invoice_id";
    private static final String INITIAL_PAYMENT_PROVIDER_ID = "initial_payment_provider_id";
    private static final String INITIAL_PAYMENT_PROVIDER_NAME = "initial_payment_provider_name";
    private static final String STATUS = "status";
    private static final String DETAIL = "detail";
    private static final String AMOUNT = "amount";
    private static final String AMOUNT_WITH_CURRENCY = "amount_with_currency";
    private static final String AMOUNT_WITH_PROCESSING_FEE = "amount_with_processing_fee";
    private static final String AMOUNT_WITH_PROCESSING_FEE_WITH_CURRENCY = "amount_with_processing_fee_with_currency";
    private static final String PAYMENT_TYPE = "payment_type";
    private static final String LAST_TRANSACTED_AT = "last_transacted_at";
    private static final String IS_REFUNDABLE = "is_refundable";
    private static final String IS_REFUNDABLE_ONLINE = "is_refundable_online";
    private static final String PROCESSING_FEE_WITH_CURRENCY = "processing_fee_with_currency";

    public InvoicePayment() {
        // A new Data is assigned so a payment built with this constructor starts with its own
        // empty map.
        super();
        data = new Data();
    }

    public String getInvoiceId() {
        return data.get(INVOICE_ID);
    }

    public String getInitialPaymentProviderId() {
        return data.get(INITIAL_PAYMENT_PROVIDER_ID);
    }

    public String getInitialPaymentProviderName() {
        return data.get(INITIAL_PAYMENT_PROVIDER_NAME);
    }

    public String getStatus() {
        return data.get(STATUS);
    }

    public String getDetail() {
        return data.get(DETAIL);
    }

    public Double getAmount() {
        // A missing or unparsable amount returns 0.00; for example "25.00" gives 25.0, while null
        // or "n/a" gives 0.0.
        try {
            return Double.valueOf(data.get(AMOUNT));
        } catch (Exception e) {
            return 0.00;
        }
    }

    public String getAmountWithCurrency() {
        return data.get(AMOUNT_WITH_CURRENCY);
    }

    public Double getAmountWithProcessingFee() {
        // Falls back to 0.00 in the same way as getAmount.
        try {
            return Double.valueOf(data.get(AMOUNT_WITH_PROCESSING_FEE));
        } catch (Exception e) {
            return 0.00;
        }
    }

    public String getAmountWithProcessingFeeWithCurrency() {
        return data.get(AMOUNT_WITH_PROCESSING_FEE_WITH_CURRENCY);
    }

    public String getPaymentType() {
        return data.get(PAYMENT_TYPE);
    }

    public DateTime getLastTransactedAt() {
        DateTime value = null;

        try {
            // TextUtils.isEmpty treats both null and "" as empty, so parsing runs only on
            // non-empty text; a parse error is caught and the result stays null.
            if ( !TextUtils.isEmpty(data.get(LAST_TRANSACTED_AT)) ) {
                value = DateTime.parse(data.get(LAST_TRANSACTED_AT));
            }
        } catch (Exception e) {
            // Do nothing
        }

        return value;
    }

    public DateTime getLastTransactedAtDateAsLocalDate() {
        try {
            // Any exception from the DateHelper conversion or from building the DateTime returns
            // null instead of being passed on.
            return new DateTime(DateHelper.toLocalDate(data.get(LAST_TRANSACTED_AT)));
        } catch (Exception e) {
            return null;
        }
    }

    public Boolean isRefundable() {
        // The return type is a boxed Boolean, but it is never null here, because
        // Boolean.valueOf(String) always returns TRUE or FALSE; a missing flag reads as false.
        return Boolean.valueOf(data.get(IS_REFUNDABLE));
    }

    public Boolean isRefundableOnline() {
        return Boolean.valueOf(data.get(IS_REFUNDABLE_ONLINE));
    }

    public String getProcessingFeeWithCurrency() {
        // Returns "$0.00" when no fee is stored, so callers always get a display string.
        return data.get(PROCESSING_FEE_WITH_CURRENCY) == null ? "$0.00" : data.get(PROCESSING_FEE_WITH_CURRENCY);
    }
}
