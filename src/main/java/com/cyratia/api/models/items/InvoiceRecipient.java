/*
 * One invoice recipient: string getters read invoice, batch and invoiceable fields from data, and
 * photo helpers build thumbnail URLs from the invoice_recipient_photo_file link.
 */
package com.cyratia.api.models.items;

import android.text.TextUtils;

import com.cyratia.api.models.internal.Data;
import com.cyratia.api.models.internal.Item;

import java.io.Serializable;

public class InvoiceRecipient extends Item implements Serializable {
    private static final String INVOICE_ID = "invoice_id";
    private static final String BATCH_INVOICE_ID = "batch_invoice_id";
    private static final String INVOICEABLE_ID = "invoiceable_id";
    private static final String INVOICEABLE_TYPE = "invoiceable_type";
    private static final String INVOICE_TO = "invoice_to";

    public InvoiceRecipient() {
        this.data = new Data();
    }

    public String getInvoiceId() {
        return data.get(INVOICE_ID);
    }

    public String getBatchInvoiceId() {
        return data.get(BATCH_INVOICE_ID);
    }

    public String getInvoiceableId() {
        return data.get(INVOICEABLE_ID);
    }

    public String getInvoiceableType() {
        return data.get(INVOICEABLE_TYPE);
    }

    public String getInvoiceTo() {
        return data.get(INVOICE_TO);
    }

    /**
     * False for both a missing and an empty link, as TextUtils.isEmpty treats null and "" alike.
     */
    public boolean hasPhotoUrl() {
        return this.getLink("invoice_recipient_photo_file") != null && !TextUtils.isEmpty(this.getLink("invoice_recipient_photo_file"));
    }

    public String getThumbnailLink(int width, int height) {
        String link = this.getLink("invoice_recipient_photo_file");

        // Only a null link returns null; an empty link yields just the query string, so test
        // hasPhotoUrl first.
        if (link == null) {
            return null;
        }

        // With width 200 and height 150, a link L becomes L?width=200&height=150&crop=fill.
        return link + "?width=" + width + "&height=" + height + "&crop=fill";
    }

    /**
     * Defaults to a 100 by 100 crop.
     */
    public String getThumbnailLink() {
        return this.getThumbnailLink(100, 100);
    }
}
