/*
 * Exposes per-recipient invoice totals from the item's string map: the member id and recipient,
 * three invoice counts, and collected, due and invoiced amounts. Each amount is available both as
 * a parsed Double and as a currency string. The recipient photo comes from the item's
 * "invoice_recipient_photo_file" link rather than from data. getThumbnailLink turns that link into
 * a sized, cropped image request.
 */
package com.cyratia.api.models.items;

import android.text.TextUtils;

import com.cyratia.api.models.internal.Item;

import java.io.Serializable;

public class InvoiceRecipientsInvoicesAggregate extends Item implements Serializable {

    private static final String MEMBER_ID = "member_id";
    private static final String INVOICE_TO = "invoice_to";
    private static final String INVOICE_TO_PHOTO_ORIGINAL_URL = "invoice_to_photo_original_url";

    private static final String INVOICES_COUNT = "invoices_count";
    private static final String OPEN_INVOICES_COUNT = "open_invoices_count";
    private static final String PAID_INVOICES_COUNT = "paid_invoices_count";

    private static final String AMOUNT_COLLECTED = "amount_collected";
    private static final String AMOUNT_COLLECTED_WITH_CURRENCY = "amount_collected_with_currency";
    private static final String AMOUNT_DUE = "amount_due";
    private static final String AMOUNT_DUE_WITH_CURRENCY = "amount_due_with_currency";
    private static final String AMOUNT_INVOICED = "amount_invoiced";
    private static final String AMOUNT_INVOICED_WITH_CURRENCY = "amount_invoiced_with_currency";

    public String getMemberId() {
        return data.get(MEMBER_ID);
    }

    public String getInvoiceTo() {
        return data.get(INVOICE_TO);
    }

    /**
     * A null value returns -1, so "not provided" stays distinct from a real count of 0. A present
     * but non-integer value is not caught, and Integer.valueOf throws NumberFormatException. The
     * open and paid counts follow the same rule.
     */
    public int getInvoicesCount() {
        if(data.get(INVOICES_COUNT) == null) {
            return -1;
        }
        return Integer.valueOf(data.get(INVOICES_COUNT));
    }

    public int getOpenInvoicesCount() {
        if(data.get(OPEN_INVOICES_COUNT) == null) {
            return -1;
        }
        return Integer.valueOf(data.get(OPEN_INVOICES_COUNT));
    }

    public int getPaidInvoicesCount() {
        if(data.get(PAID_INVOICES_COUNT) == null) {
            return -1;
        }
        return Integer.valueOf(data.get(PAID_INVOICES_COUNT));
    }

    /**
     * Unlike the counts, amounts fall back to 0.0 on null or unparseable text, because every
     * exception is caught.
     */
    public Double getAmountCollected() {
        try {
            return Double.valueOf(data.get(AMOUNT_COLLECTED));
        } catch (Exception e) {
            return 0d;
        }
    }

    public String getAmountCollectedWithCurrency() {
        return data.get(AMOUNT_COLLECTED_WITH_CURRENCY);
    }

    public Double getAmountDue() {
        try {
            return Double.valueOf(data.get(AMOUNT_DUE));
        } catch (Exception e) {
            return 0d;
        }
    }

    public String getAmountDueWithCurrency() {
        return data.get(AMOUNT_DUE_WITH_CURRENCY);
    }

    public Double getAmountInvoiced() {
        try {
            return Double.valueOf(data.get(AMOUNT_INVOICED));
        } catch (Exception e) {
            return 0d;
        }
    }

    public String getAmountInvoicedWithCurrency() {
        return data.get(AMOUNT_INVOICED_WITH_CURRENCY);
    }

    /**
     * TextUtils.isEmpty is true for null as well as "", so this is true only for a link of at
     * least one character.
     */
    public boolean hasPhotoUrl() {
        return getLink("invoice_recipient_photo_file") != null && !TextUtils.isEmpty(getLink("invoice_recipient_photo_file"));
    }

    /**
     * Appends size and fill-crop query parameters: for link "L" with 200 and 150 the result is
     * "L?width=200&height=150&crop=fill". A null link returns null. An empty link is not treated
     * as missing and comes back as just the query string.
     */
    public String getThumbnailLink(int width, int height) {
        String link = getLink("invoice_recipient_photo_file");
        if (link == null) {
            return null;
        } else {
            link += "?width=" + width + "&height=" + height + "&crop=fill";
            return link;
        }
    }


    /**
     * Requests a square 100 by 100 thumbnail.
     */
    public String getThumbnailLink() {
        return getThumbnailLink(100, 100);
    }
}
