/*
 * Exposes a batch invoice from an item's string data map as typed values. Each kind of conversion
 * has its own fallback: the due date yields null when blank or unparseable, the invoice counts
 * yield -1 when a key is absent, the amounts yield 0 when absent or unparseable, and the flags
 * yield false through Boolean.valueOf. Pre-formatted currency strings are returned as stored next
 * to each numeric amount. The constructor adopts the source item's href, data, links and commands
 * by reference, so both objects share state.
 */
package com.cyratia.api.models.items;

import android.text.TextUtils;

import com.cyratia.api.helpers.DateHelper;
import com.cyratia.api.models.internal.Item;

import java.io.Serializable;

import org.joda.time.DateTime;

public class BatchInvoice extends Item implements Serializable
{
    private static final String ID = "id";
    private static final String TEAM_ID = "team_id";
    private static final String TITLE = "title";
    private static final String DESCRIPTION = "description";
    private static final String DIVISION_ID = "division_id";
    private static final String STATUS = "status";
    private static final String TYPE = "type";
    private static final String DUE_AT = "due_at";
    private static final String AMOUNT_COLLECTED = "amount_collected";
    private static final String AMOUNT_COLLECTED_WITH_CURRENCY = "amount_collected_with_currency";
    private static final String AMOUNT_PAID = "amount_paid";
    private static final String AMOUNT_PAID_WITH_CURRENCY = "amount_paid_with_currency";
    private static final String AMOUNT_DUE = "amount_due";
    private static final String AMOUNT_DUE_WITH_CURRENCY = "amount_due_with_currency";
    private static final String AMOUNT_INVOICED = "amount_invoiced";
    private static final String AMOUNT_INVOICED_WITH_CURRENCY = "amount_invoiced_with_currency";
    private static final String INVOICES_COUNT = "invoices_count";
    private static final String INVOICES_PAID_COUNT = "invoices_paid_count";
    private static final String INVOICES_UNPAID_COUNT = "invoices_unpaid_count";
    private static final String INVOICES_PAST_DUE_COUNT = "invoices_past_due_count";
    private static final String IS_RECIPIENT_PAYING_TRANSACTION_FEES = "is_recipient_paying_transaction_fees";
    private static final String CREATED_AT = "created_at";
    private static final String IS_DELETABLE = "is_deletable";
    private static final String IS_CANCELABLE = "is_cancelable";

    public BatchInvoice(Item item)
    {
        super();
        href = item.href;
        data = item.data;
        links = item.links;
        commands = item.commands;
    }

    public String getDivisionId()
    {
        return data.get(DIVISION_ID);
    }

    public String getTeamId()
    {
        return data.get(TEAM_ID);
    }

    public String getTitle()
    {
        return data.get(TITLE);
    }

    public String getDescription()
    {
        return data.get(DESCRIPTION);
    }

    public String getStatus()
    {
        return data.get(STATUS);
    }

    public DateTime getDueAt()
    {
        // Starts as null so a missing, blank or unparseable due date all return null; any parse
        // exception is swallowed.
        DateTime dueAt = null;
        try{
            if (!TextUtils.isEmpty(data.get(DUE_AT))) {
                dueAt = DateTime.parse(data.get(DUE_AT));
            }
        } catch (Exception e) { }

        return dueAt;
    }

    public DateTime getDueAtDateAsLocalDate()
    {
        try{
            // Delegates the conversion to DateHelper.toLocalDate and wraps the result in a
            // DateTime; an exception from either step leads to the null below.
            return new DateTime(DateHelper.toLocalDate(data.get(DUE_AT)));
        } catch (Exception e) { }

        return null;
    }

    /**
     * Boolean.valueOf gives false for null or any text other than a case-insensitive "true"; the
     * two flags below follow the same rule.
     */
    public Boolean isRecipientPayingTransactionFees() { return Boolean.valueOf(data.get(IS_RECIPIENT_PAYING_TRANSACTION_FEES)); }

    public Boolean isCancelable() { return Boolean.valueOf(data.get(IS_CANCELABLE)); }

    public Boolean isDeletable() { return Boolean.valueOf(data.get(IS_DELETABLE)); }

    public int getInvoicesCount()
    {
        // -1 separates an absent count from a real zero; a present but non-numeric value throws
        // NumberFormatException, as in the three count getters below.
        if (data.get(INVOICES_COUNT) == null)
            return -1;

        return Integer.valueOf(data.get(INVOICES_COUNT));
    }

    public int getInvoicesPaidCount()
    {
        if (data.get(INVOICES_PAID_COUNT) == null)
            return -1;

        return Integer.valueOf(data.get(INVOICES_PAID_COUNT));
    }

    public int getInvoicesUnpaidCount()
    {
        if (data.get(INVOICES_UNPAID_COUNT) == null)
            return -1;

        return Integer.valueOf(data.get(INVOICES_UNPAID_COUNT));
    }

    public int getInvoicesPastDueCount()
    {
        if (data.get(INVOICES_PAST_DUE_COUNT) == null)
            return -1;

        return Integer.valueOf(data.get(INVOICES_PAST_DUE_COUNT));
    }

    public Double getAmountPaid()
    {
        try {
            // A missing key passes null to Double.valueOf, which throws; the catch turns that and
            // any non-numeric text into 0, so "12.50" gives 12.5 but "abc" gives 0.
            return Double.valueOf(data.get(AMOUNT_PAID));

        } catch (Exception e) {
            return 0d;
        }
    }

    public String getAmountPaidWithCurrency()
    {
        return data.get(AMOUNT_PAID_WITH_CURRENCY);
    }

    public Double getAmountDue()
    {
        try {
            // Same fallback as getAmountPaid: a missing or non-numeric amount due reads as 0.
            return Double.valueOf(data.get(AMOUNT_DUE));

        } catch (Exception e) {
            return 0d;
        }
    }

    public String getAmountDueWithCurrency()
    {
        return data.get(AMOUNT_DUE_WITH_CURRENCY);
    }

    public Double getAmountInvoiced()
    {
        try {
            return Double.valueOf(data.get(AMOUNT_INVOICED));

        } catch (Exception e) {
            return 0d;
        }
    }

    public String getAmountInvoicedWithCurrency()
    {
        return data.get(AMOUNT_INVOICED_WITH_CURRENCY);
    }

    public DateTime getCreatedAt() {
        // Unlike the due date, this parse has no guard or catch, so the stored value must be
        // present and in a form DateTime.parse accepts.
        return DateTime.parse(data.get(CREATED_AT));
    }

    public Double getAmountCollected()
    {
        try {
            return Double.valueOf(data.get(AMOUNT_COLLECTED));

        } catch (Exception e) {
            return 0d;
        }
    }

    public String getAmountCollectedWithCurrency()
    {
        return data.get(AMOUNT_COLLECTED_WITH_CURRENCY);
    }
}
