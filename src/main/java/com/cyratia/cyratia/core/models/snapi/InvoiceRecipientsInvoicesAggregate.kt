/*
 * Holds one invoice recipient's invoicing totals, read from a generic Item by field key, and
 * builds a sized thumbnail URL from the recipient's photo link. fromItem copies every amount and
 * count verbatim as a string, so no parsing or currency formatting happens here. The photo is the
 * only optional field, and both hasPhotoUrl and getThumbnailLink treat null and empty alike.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class InvoiceRecipientsInvoicesAggregate(
    val id: String,
    val memberId: String,
    val amountCollectedWithCurrency: String,
    val amountInvoicedWithCurrency: String,
    val amountDueWithCurrency: String,
    val amountCollected: String,
    val amountInvoiced: String,
    val invoiceTo: String,
    val openInvoicesCount: String,
    val paidInvoicesCount: String,
    val photoUrl: String? = null
) {
    fun hasPhotoUrl() = !photoUrl.isNullOrEmpty()

    /**
     * Appends the size as query parameters with crop=fill; with the defaults, a photoUrl "p"
     * becomes "p?width=100&height=100&crop=fill", and a null or empty photoUrl gives null.
     */
    fun getThumbnailLink(widthPx: Int = 100,heightPx: Int = 100): String? {
        return if (!photoUrl.isNullOrEmpty()) {
            "${photoUrl}?width=$widthPx&height=$heightPx&crop=fill"
        } else {
            null
        }
    }

    companion object {
        fun fromItem(item: Item): InvoiceRecipientsInvoicesAggregate {
            val id = item.get("id")
            val memberId = item.get("member_id")
            val amountCollectedWithCurrency = item.get("amount_collected_with_currency")
            val amountInvoicedWithCurrency = item.get("amount_invoiced_with_currency")
            val amountDueWithCurrency = item.get("amount_due_with_currency")
            // The order here differs from the constructor's, which is positional, so the return
            // below must keep matching the constructor's parameter order.
            val invoiceTo = item.get("invoice_to")
            val amountCollected = item.get("amount_collected")
            val amountInvoiced = item.get("amount_invoiced")
            val openInvoiceCount = item.get("open_invoices_count")
            val paidInvoiceCount = item.get("paid_invoices_count")
            // Read through getLink rather than get, and stored in the one nullable field.
            val photoUrl = item.getLink("invoice_recipient_photo_file")

            return InvoiceRecipientsInvoicesAggregate(
                id,
                memberId,
                amountCollectedWithCurrency,
                amountInvoicedWithCurrency,
                amountDueWithCurrency,
                amountCollected,
                amountInvoiced,
                invoiceTo,
                openInvoiceCount,
                paidInvoiceCount,
                photoUrl
            )
        }
    }
}
