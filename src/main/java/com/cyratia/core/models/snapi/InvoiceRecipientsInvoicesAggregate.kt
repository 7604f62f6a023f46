/*
 * Builds a summary of one invoice recipient's totals from an Item by reading fixed keys, keeping
 * every amount and count as a string, plus an optional photo link. The photo link is private and
 * reachable only through hasPhotoUrl and getThumbnailLink, which treat null and empty the same
 * way, so callers can check hasPhotoUrl before expecting a thumbnail.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class InvoiceRecipientsInvoicesAggregate(val id: String,
                                              val memberId: String,
                                              val amountCollectedWithCurrency: String,
                                              val amountInvoicedWithCurrency: String,
                                              val amountDueWithCurrency: String,
                                              val amountCollected: String,
                                              val amountInvoiced: String,
                                              val invoiceTo: String,
                                              val openInvoicesCount: String,
                                              val paidInvoicesCount: String,
                                              private var photoUrl: String? = null) {

    companion object {
        /**
         * Each field is read from the item under its snake_case key, while the photo is read with
         * getLink instead of a plain lookup and may come back null.
         */
        fun fromItem(item: Item): InvoiceRecipientsInvoicesAggregate {
            return InvoiceRecipientsInvoicesAggregate(
                    id = item["id"],
                    memberId = item["member_id"],
                    amountCollectedWithCurrency = item["amount_collected_with_currency"],
                    amountInvoicedWithCurrency = item["amount_invoiced_with_currency"],
                    amountDueWithCurrency = item["amount_due_with_currency"],
                    amountCollected = item["amount_collected"],
                    amountInvoiced = item["amount_invoiced"],
                    invoiceTo = item["invoice_to"],
                    openInvoicesCount = item["open_invoices_count"],
                    paidInvoicesCount = item["paid_invoices_count"],
                    photoUrl = item.getLink("invoice_recipient_photo_file"))
        }
    }

    /**
     * True only for a non-null, non-empty link, the same test getThumbnailLink uses before
     * building a URL.
     */
    fun hasPhotoUrl(): Boolean {
        return !photoUrl.isNullOrEmpty()
    }

    /**
     * Appends size and crop query parameters to the stored link; with the defaults, a link L
     * becomes L?width=100&height=100&crop=fill, while a null or empty link gives null.
     */
    fun getThumbnailLink(widthPx: Int = 100, heightPx: Int = 100): String? {
        return if (photoUrl.isNullOrEmpty()) {
            null
        } else photoUrl + "?width=" + widthPx.toString() + "&height=" + heightPx.toString() + "&crop=" + "fill"
    }

}
