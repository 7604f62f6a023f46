/*
 * Holds who an invoice is addressed to, built from a SnAPI Item. It also builds a sized thumbnail
 * URL from the recipient's photo link.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

/**
 * Data model for an Invoice Recipient returned from the SnAPI
 */
data class InvoiceRecipient(
    val invoiceId: String,
    val batchInvoiceId: String,
    val invoiceableId: String,
    val invoiceableType: String,
    val invoiceTo: String,
    val photoUrl: String
) {
    companion object {
        /**
         * photoUrl is read with getLink, unlike the other fields, which are read with get.
         */
        fun fromItem(item: Item): InvoiceRecipient {
            return InvoiceRecipient(
                item.get("invoice_id"),
                item.get("batch_invoice_id"),
                item.get("invoiceable_id"),
                item.get("invoiceable_type"),
                item.get("invoice_to"),
                item.getLink("invoice_recipient_photo_file")
            )
        }
    }

    /**
     * Returns null for an empty photoUrl. Otherwise it appends sizing parameters, so the defaults
     * give photoUrl + "?width=100&height=100&crop=fill".
     */
    fun getThumbnailLink(widthPx: Int = 100, heightPx: Int = 100): String? {
        return if (photoUrl.isEmpty()) null else photoUrl + "?width=" + widthPx + "&height=" + heightPx + "&crop=fill"
    }
}
