/*
 * Item view over aggregate invoice figures; each value is read as a string from the inherited data
 * map by its key constant. Plain amounts are parsed into Double with 0.00 as the fallback, the
 * open count becomes an int with -1 when it is absent, and the currency-formatted amounts are
 * returned exactly as stored.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

import java.io.Serializable;

public class BatchInvoicesAggregate extends Item implements Serializable {
    private static final String AMOUNT_COLLECTED = "amount_collected";
    private static final String AMOUNT_COLLECTED_WITH_CURRENCY = "amount_collected_with_currency";
    private static final String AMOUNT_DUE = "amount_due";
    private static final String AMOUNT_DUE_WITH_CURRENCY = "amount_due_with_currency";
    private static final String AMOUNT_INVOICED = "amount_invoiced";
    private static final String AMOUNT_INVOICED_WITH_CURRENCY = "amount_invoiced_with_currency";
    private static final String DIVISION_ID = "division_id";
    private static final String OPEN_BATCH_INVOICES_COUNT = "open_batch_invoices_count";
    private static final String TEAM_ID = "team_id";
    private static final String TITLE = "title";

    public String getTeamId() {
        return data.get(TEAM_ID);
    }

    public String getDivisionId() {
        return  data.get(DIVISION_ID);
    }

    /**
     * -1 marks a missing count so callers can tell it apart from a real zero; a present value such
     * as "4" is parsed with Integer.valueOf and gives 4.
     */
    public int getOpenBatchInvoicesCount() {
        return data.get(OPEN_BATCH_INVOICES_COUNT) == null ? -1 : Integer.valueOf(data.get(OPEN_BATCH_INVOICES_COUNT));
    }

    public Double getAmountCollected() {
        // Any failure, including a missing key (Double.valueOf on null throws) or text that will
        // not parse, returns 0.00, so an absent amount and a zero amount look the same. For
        // example "12.5" gives 12.5 and "abc" gives 0.0.
        try {
            return Double.valueOf(data.get(AMOUNT_COLLECTED));
        } catch (Exception e) {
            return 0.00;
        }
    }

    public String  getAmountCollectedWithCurrency() {
        return data.get(AMOUNT_COLLECTED_WITH_CURRENCY);
    }

    public Double  getAmountDue() {
        try {
            return Double.valueOf(data.get(AMOUNT_DUE));
        } catch (Exception e) {
            return 0.00;
        }
    }

    public String  getAmountDueWithCurrency() {
        return data.get(AMOUNT_DUE_WITH_CURRENCY);
    }

    public Double  getAmountInvoiced() {
        try {
            return Double.valueOf(data.get(AMOUNT_INVOICED));
        } catch (Exception e) {
            return 0.00;
        }
    }

    public String  getAmountInvoicedWithCurrency() {
        return data.get(AMOUNT_INVOICED_WITH_CURRENCY);
    }
}
