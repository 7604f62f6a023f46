/*
 * Summarises invoice totals for a user and team. Three amounts (all invoices, open balance and
 * paid) are parsed from the item's string map into BigDecimal, and their currency strings are
 * returned unchanged. BigDecimal keeps the exact decimal digits, so "12.50" becomes a value of
 * scale 2 rather than a binary Double. A separate list of child items can be read whole or by
 * index.
 */
package com.cyratia.api.models.items;

import android.text.TextUtils;

import com.cyratia.api.models.internal.Item;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class InvoicesAggregate extends Item implements Serializable {

    public static final String ID = "id";
    public static final String USER_ID = "user_id";
    public static final String TEAM_ID = "team_id";

    public static final String INVOICES_AMOUNT = "invoices_amount";
    public static final String INVOICES_AMOUNT_WITH_CURRENCY = "invoices_amount_with_currency";
    public static final String OPEN_INVOICES_BALANCE = "open_invoices_balance";
    public static final String OPEN_INVOICES_BALANCE_WITH_CURRENCY = "open_invoices_balance_with_currency";
    public static final String PAID_INVOICES_AMOUNT = "paid_invoices_amount";
    public static final String PAID_INVOICES_AMOUNT_WITH_CURRENCY = "paid_invoices_amount_with_currency";
    private List<Item> items;

    public List<Item> get() {
        return items;
    }

    /**
     * Delegates to List.get, so an index outside 0 to size minus one throws
     * IndexOutOfBoundsException.
     */
    public Item get(int index) {
        return items.get(index);
    }

    public String getUserId() {
        return data.get(USER_ID);
    }

    public String getTeamId() {
        return data.get(TEAM_ID);
    }

    public String getInvoicesAmountWithCurrency() {
        return data.get(INVOICES_AMOUNT_WITH_CURRENCY);
    }

    /**
     * Starts from BigDecimal.ZERO and replaces it only when the string is non-empty and parses.
     * Null, "" and any text BigDecimal rejects all leave 0, and the caught exception is discarded.
     * The open balance and paid amount getters repeat this pattern.
     */
    public BigDecimal getInvoicesAmount() {
        String invoicesAmount = data.get(INVOICES_AMOUNT);
        BigDecimal invoicesAmountInBigDecimal = BigDecimal.ZERO;
        try {
            if (!TextUtils.isEmpty(invoicesAmount)) {
                invoicesAmountInBigDecimal = new BigDecimal(invoicesAmount);
            }
        } catch (Exception e) {
        }

        return invoicesAmountInBigDecimal;
    }

    public String getOpenInvoicesBalanceWithCurrency() {
        return data.get(OPEN_INVOICES_BALANCE_WITH_CURRENCY);
    }

    public BigDecimal getOpenInvoicesBalance() {
        String openInvoicesBalance = data.get(OPEN_INVOICES_BALANCE);
        BigDecimal openInvoicesBalanceInBigDecimal = BigDecimal.ZERO;
        try {
            if (!TextUtils.isEmpty(openInvoicesBalance)) {
                openInvoicesBalanceInBigDecimal = new BigDecimal(openInvoicesBalance);
            }
        } catch (Exception e) {
        }

        return openInvoicesBalanceInBigDecimal;
    }

    public String getPaidInvoicesAmountWithCurrency() {
        return data.get(PAID_INVOICES_AMOUNT_WITH_CURRENCY);
    }

    public BigDecimal getPaidInvoicesAmount() {
        String paidInvoicesAmount = data.get(PAID_INVOICES_AMOUNT);
        BigDecimal paidInvoicesAmountInBigDecimal = BigDecimal.ZERO;
        try {
            if (!TextUtils.isEmpty(paidInvoicesAmount)) {
                paidInvoicesAmountInBigDecimal = new BigDecimal(paidInvoicesAmount);
            }
        } catch (Exception e) {
        }

        return paidInvoicesAmountInBigDecimal;
    }

}
