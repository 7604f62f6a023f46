/*
 * Read-only view of an invoice held in the inherited data store, where every value is a string
 * looked up by the key constants below. Text fields come back as stored, or null when absent.
 * Money fields come in pairs: a numeric getter that parses the string and falls back to 0.0 on any
 * failure, and a _WithCurrency getter that returns the stored text. The two dates go through
 * DateHelper and are wrapped in a Joda DateTime, or give null when conversion fails. The class
 * never writes to the store.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.helpers.DateHelper;
import com.cyratia.api.models.internal.Item;

import java.io.Serializable;

import org.joda.time.DateTime;

public class Invoice extends Item implements Serializable {

    /**
     * Keys into data must match the incoming field names exactly, since a mismatch quietly yields
     * null, 0.0 or false from the getters.
     */
    private static final String UUID = "uuid";
    private static final String BATCH_INVOICE_ID = "batch_invoice_id";
    private static final String ID = "id";
    private static final String SENT_AT = "sent_at";
    private static final String DUE_AT = "due_at";
    private static final String INVOICE_TO = "invoice_to";
    private static final String INVOICE_FROM = "invoice_from";
    private static final String AMOUNT_COLLECTED = "amount_collected";
    private static final String AMOUNT_COLLECTED_WITH_CURRENCY = "amount_collected_with_currency";
    private static final String SUB_TOTAL = "sub_total";
    private static final String SUB_TOTAL_WITH_CURRENCY = "sub_total_with_currency";
    private static final String PROCESSING_FEES_BILLED = "processing_fees_billed";
    private static final String PROCESSING_FEES_BILLED_WITH_CURRENCY = "processing_fees_billed_with_currency";
    private static final String PROCESSING_FEES_CANCELED = "processing_fees_canceled";
    private static final String PROCESSING_FEES_CANCELED_WITH_CURRENCY = "processing_fees_canceled_with_currency";
    private static final String PROCESSING_FEES_SUB_TOTAL = "processing_fees_sub_total";
    private static final String PROCESSING_FEES_SUB_TOTAL_WITH_CURRENCY = "processing_fees_sub_total_with_currency";
    private static final String AMOUNT_REFUNDED = "amount_refunded";
    private static final String AMOUNT_REFUNDED_WITH_CURRENCY = "amount_refunded_with_currency";
    private static final String AMOUNT_REFUNDED_WITH_PROCESSING_FEES_REFUNDED = "amount_refunded_with_processing_fees_refunded";
    private static final String AMOUNT_REFUNDED_WITH_PROCESSING_FEES_REFUNDED_WITH_CURRENCY = "amount_refunded_with_processing_fees_refunded_with_currency";
    private static final String TOTAL = "total";
    private static final String TOTAL_WITH_CURRENCY = "total_with_currency";
    private static final String AMOUNT_PAID = "amount_paid";
    private static final String AMOUNT_PAID_WITH_CURRENCY = "amount_paid_with_currency";
    private static final String PROCESSING_FEES_PAID = "processing_fees_paid";
    private static final String PROCESSING_FEES_PAID_WITH_CURRENCY = "processing_fees_paid_with_currency";
    private static final String AMOUNT_PAID_WITH_PROCESSING_FEES_PAID = "amount_paid_with_processing_fees_paid";
    private static final String AMOUNT_PAID_WITH_PROCESSING_FEES_PAID_WITH_CURRENCY = "amount_paid_with_processing_fees_paid_with_currency";
    private static final String PAYMENT_ADJUSTMENTS_AMOUNT = "payment_adjustments_amount";
    private static final String PAYMENT_ADJUSTMENTS_AMOUNT_WITH_CURRENCY = "payment_adjustments_amount_with_currency";
    private static final String BALANCE = "balance";
    private static final String BALANCE_WITH_CURRENCY = "balance_with_currency";
    private static final String TITLE = "title";
    private static final String DESCRIPTION = "description";
    private static final String STATUS = "status";
    private static final String IS_CANCELABLE = "is_cancelable";
    private static final String PAYMENT_URL = "payment_url";
    private static final String TYPE = "type";
    private static final String DIVISION_ID = "division_id";
    private static final String TEAM_ID = "team_id";

    public String getUuid() {
        return data.get(UUID);
    }

    public String getBatchInvoiceId() {
        return data.get(BATCH_INVOICE_ID);
    }

    /**
     * Raw sent timestamp string, unparsed; getSentAtDateAsLocalDate gives the DateTime form.
     */
    public String getSentAt() {
        return data.get(SENT_AT);
    }

    /**
     * Passes sent_at to DateHelper.toLocalDate and wraps the result in a Joda DateTime; any
     * exception from either step is caught and null returned.
     */
    public DateTime getSentAtDateAsLocalDate() {
        try {
            return new DateTime(
                    DateHelper.toLocalDate(data.get(SENT_AT))
            );
        } catch (Exception e) {
            // Null here does not tell callers whether the date was absent or malformed.
            return null;
        }
    }

    public String getDueAt() {
        return data.get(DUE_AT);
    }

    /**
     * Same conversion and null-on-failure rule as the sent date, applied to due_at.
     */
    public DateTime getDueAtDateAsLocalDate() {
        try {
            return new DateTime(
                    DateHelper.toLocalDate(data.get(DUE_AT))
            );
        } catch (Exception e) {
            return null;
        }
    }

    public String getInvoiceTo() {
        return data.get(INVOICE_TO);
    }

    public String getInvoiceFrom() {
        return data.get(INVOICE_FROM);
    }

    /**
     * Double.valueOf turns "12.50" into 12.5, while a missing key (NullPointerException) or text
     * like "$12" (NumberFormatException) lands in the catch.
     */
    public Double getAmountCollected() {
        try {
            return Double.valueOf(data.get(AMOUNT_COLLECTED));
        } catch (Exception e) {
            // The zero fallback makes an absent amount read the same as a real zero; check the raw
            // data if that matters.
            return (double) 0;
        }
    }

    /**
     * Returns the stored string untouched; nothing here joins the numeric value with a currency.
     */
    public String getAmountCollecteWithCurrency() {
        return data.get(AMOUNT_COLLECTED_WITH_CURRENCY);
    }

    /**
     * Every numeric getter below repeats this parse-or-zero rule for its own key.
     */
    public Double getSubTotal() {
        try {
            return Double.valueOf(data.get(SUB_TOTAL));
        } catch (Exception e) {
            return (double) 0;
        }
    }

    public String getSubTotalWithCurrency() {
        return data.get(SUB_TOTAL_WITH_CURRENCY);
    }

    /**
     * Billed, canceled and subtotal fee figures are each parsed on their own; none is derived from
     * another.
     */
    public Double getProcessingFeesBilled() {
        try {
            return Double.valueOf(data.get(PROCESSING_FEES_BILLED));
        } catch (Exception e) {
            return (double) 0;
        }
    }

    public String getProcessingFeesBilledWithCurrency() {
        return data.get(PROCESSING_FEES_BILLED_WITH_CURRENCY);
    }

    public Double getProcessingFeesCanceled() {
        try {
            return Double.valueOf(data.get(PROCESSING_FEES_CANCELED));
        } catch (Exception e) {
            return (double) 0;
        }
    }

    public String getProcessingFeesCanceledWithCurrency() {
        return data.get(PROCESSING_FEES_CANCELED_WITH_CURRENCY);
    }

    public Double getProcessingFeesSubTotal() {
        try {
            return Double.valueOf(data.get(PROCESSING_FEES_SUB_TOTAL));
        } catch (Exception e) {
            return (double) 0;
        }
    }

    public String getProcessingFeesSubTotalWithCurrency() {
        return data.get(PROCESSING_FEES_SUB_TOTAL_WITH_CURRENCY);
    }

    /**
     * Signs are kept as stored, so "-5" parses to -5.0; only unparseable or absent values become
     * 0.0.
     */
    public Double getAmountRefunded() {
        try {
            return Double.valueOf(data.get(AMOUNT_REFUNDED));
        } catch (Exception e) {
            return (double) 0;
        }
    }

    public String getAmountRefundedWithCurrency() {
        return data.get(AMOUNT_REFUNDED_WITH_CURRENCY);
    }

    /**
     * Read from its own key, not summed from getAmountRefunded and a fee value.
     */
    public Double getAmountRefundedWithProcessingFeesRefunded() {
        try {
            return Double.valueOf(data.get(AMOUNT_REFUNDED_WITH_PROCESSING_FEES_REFUNDED));
        } catch (Exception e) {
            return (double) 0;
        }
    }

    public String getAmountRefundedWithProcessingFeesRefundedWithCurrency() {
        return data.get(AMOUNT_REFUNDED_WITH_PROCESSING_FEES_REFUNDED_WITH_CURRENCY);
    }

    /**
     * Double.valueOf also accepts exponent notation, so "1e3" gives 1000.0.
     */
    public Double getTotal() {
        try {
            return Double.valueOf(data.get(TOTAL));
        } catch (Exception e) {
            return (double) 0;
        }
    }

    public String getTotalWithCurrency() {
        return data.get(TOTAL_WITH_CURRENCY);
    }

    public Double getAmountPaid() {
        try {
            return Double.valueOf(data.get(AMOUNT_PAID));
        } catch (Exception e) {
            return (double) 0;
        }
    }

    public String getAmountPaidWithCurrency() {
        return data.get(AMOUNT_PAID_WITH_CURRENCY);
    }

    public Double getProcessingFeesPaid() {
        try {
            return Double.valueOf(data.get(PROCESSING_FEES_PAID));
        } catch (Exception e) {
            return (double) 0;
        }
    }

    public String getProcessingFeesPaidWithCurrency() {
        return data.get(PROCESSING_FEES_PAID_WITH_CURRENCY);
    }

    /**
     * Read from its own key rather than computed by adding getAmountPaid and
     * getProcessingFeesPaid.
     */
    public Double getAmountPaidWithProcessingFeesPaid() {
        try {
            return Double.valueOf(data.get(AMOUNT_PAID_WITH_PROCESSING_FEES_PAID));
        } catch (Exception e) {
            return (double) 0;
        }
    }

    public String getAmountPaidWithProcessingFeesPaidWithCurrency() {
        return data.get(AMOUNT_PAID_WITH_PROCESSING_FEES_PAID_WITH_CURRENCY);
    }

    public Double getPaymentAdjustmentsAmount() {
        try {
            return Double.valueOf(data.get(PAYMENT_ADJUSTMENTS_AMOUNT));
        } catch (Exception e) {
            return (double) 0;
        }
    }

    public String getPaymentAdjustmentsAmountWithCurrency() {
        return data.get(PAYMENT_ADJUSTMENTS_AMOUNT_WITH_CURRENCY);
    }

    /**
     * Taken as stored, not computed from total and payments; missing or malformed data gives 0.0.
     */
    public Double getBalance() {
        try {
            return Double.valueOf(data.get(BALANCE));
        } catch (Exception e) {
            return (double) 0;
        }
    }

    public String getBalanceWithCurrency() {
        return data.get(BALANCE_WITH_CURRENCY);
    }

    public String getTitle() {
        return data.get(TITLE);
    }

    public String getDescription() {
        return data.get(DESCRIPTION);
    }

    /**
     * Free text as stored; no set of allowed values is checked here.
     */
    public String getStatus() {
        return data.get(STATUS);
    }

    /**
     * Boolean.valueOf is true only for "true" in any letter case: "TRUE" gives true, while "1",
     * "yes" or a missing key give false, so the result is never null.
     */
    public Boolean isCancelable() {
        return Boolean.valueOf(data.get(IS_CANCELABLE));
    }

    /**
     * Returned as stored, null when absent; no URL check happens here.
     */
    public String getPaymentUrl() {
        return data.get(PAYMENT_URL);
    }

    public String getDivisionId() {
        return data.get(DIVISION_ID);
    }

    public String getTeamId() {
        return data.get(TEAM_ID);
    }
}
