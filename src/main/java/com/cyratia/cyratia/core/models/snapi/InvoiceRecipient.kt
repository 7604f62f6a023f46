package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class InvoiceRecipient(
    val invoiceId: String,
    val batchInvoiceId: String,
    val invoiceableId: String,
    val invoiceableType: String,
    val invoiceTo: String,
    val photoUrl: String
) {

    companion object {
        fun fromItem(item: Item): InvoiceRecipient {
            // Positional String arguments must keep the constructor order. photoUrl comes from a
            // link rather than a data field.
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
     * Returns thumbnail link, if available, with metadata transforms appended to it.
     * Returns null if no asset url exists.
     */
    fun getThumbnailLink( widthPx: Int = 100, heightPx: Int = 100): String? {
        // Quick check to see if there is an asset
        if (photoUrl.isEmpty()) { return null }

        // With the defaults, photoUrl "p.jpg" becomes "p.jpg?width=100&height=100&crop=fill".
        return "$photoUrl?width=$widthPx&height=$heightPx&crop=fill"
    }
}
