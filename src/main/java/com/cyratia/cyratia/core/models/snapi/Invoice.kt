/*
 * Holds one invoice as plain strings built from an Item by reading snake_case keys, and converts
 * the due and sent timestamps to date-time values on demand through toDateTime.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.utils.toDateTime

/**
 * fromItem passes values by position, so changing the order of these parameters silently swaps
 * fields unless fromItem changes with it.
 */
data class Invoice(
    val id :String,
    val userId :String,
    val invoiceFrom :String,
    val invoiceTo :String,
    val dueAt :String,
    val balanceWithCurrency :String,
    val title :String,
    val paymentUrl :String,
    val batchInvoiceId :String,
    val status :String,
    val amountCollecteWithCurrency :String,
    val subTotalWithCurrency :String,
    val amountCollected :String,
    val subTotal :String,
    val isCancelable :Boolean,
    val processingFeesSubTotalWithCurrency :String,
    val balance :String,
    val sentAt :String
) {

    /**
     * Being a getter, this re-parses the string on every access rather than storing a result.
     */
    val dueAtAsLocalDate get() = dueAt.toDateTime()
    val sentDateAsLocalDate get() = sentAt.toDateTime()

    companion object {
        // is_cancelable becomes true only when its text equals "true" ignoring case; any other
        // text yields false.
        fun fromItem(item: Item): Invoice {
            return Invoice(
                item.get("id"),
                item.get("user_id"),
                item.get("invoice_from"),
                item.get("invoice_to"),
                item.get("due_at"),
                item.get("balance_with_currency"),
                item.get("title"),
                item.get("payment_url"),
                item.get("batch_invoice_id"),
                item.get("status"),
                item.get("amount_collected_with_currency"),
                item.get("sub_total_with_currency"),
                item.get("amount_collected"),
                item.get("sub_total"),
                item.get("is_cancelable").toBoolean(),
                item.get("processing_fees_sub_total_with_currency"),
                item.get("balance"),
                item.get("sent_at")
            )
        }
    }
}
