/*
 * Holds one invoice read from a key-value Item, keeping every field as its stored text except the
 * cancel flag, which becomes a Boolean. fromItem maps each snake_case key to the matching
 * property, and the two date properties parse their strings on each read.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item
import com.cyratia.core.utils.toDateTime
import org.joda.time.DateTime

data class Invoice(
        val id: String,
        val userId: String,
        val invoiceFrom: String,
        val invoiceTo: String,
        val dueAt: String,
        val balanceWithCurrency: String,
        val title: String,
        val paymentUrl: String,
        val batchInvoiceId: String,
        val status: String,
        val amountCollecteWithCurrency: String,
        val subTotalWithCurrency: String,
        val amountCollected: String,
        val subTotal: String,
        val isCancelable: Boolean,
        val processingFeesSubTotalWithCurrency: String,
        val balance: String,
        val sentAt: String
) {
    /**
     * Runs toDateTime again on every access; the !! throws NullPointerException when it returns
     * null, so a bad date fails here, not at construction.
     */
    val dueAtAsLocalDate: DateTime
        get() = dueAt.toDateTime()!!

    /**
     * Same parsing and failure rule as dueAtAsLocalDate, applied to sentAt.
     */
    val sentDateAsLocalDate: DateTime
        get() = sentAt.toDateTime()!!

    companion object {
        /**
         * For isCancelable, toBoolean gives true only for "true" in any letter case; any other
         * text, such as "1", gives false.
         */
        fun fromItem(item: Item) =
                Invoice(
                        id = item["id"],
                        userId = item["user_id"],
                        invoiceFrom = item["invoice_from"],
                        invoiceTo = item["invoice_to"],
                        dueAt = item["due_at"],
                        balanceWithCurrency = item["balance_with_currency"],
                        title = item["title"],
                        paymentUrl = item["payment_url"],
                        batchInvoiceId = item["batch_invoice_id"],
                        status = item["status"],
                        amountCollecteWithCurrency = item["amount_collected_with_currency"],
                        subTotalWithCurrency = item["sub_total_with_currency"],
                        amountCollected = item["amount_collected"],
                        subTotal = item["sub_total"],
                        isCancelable = item["is_cancelable"].toBoolean(),
                        processingFeesSubTotalWithCurrency = item["processing_fees_sub_total_with_currency"],
                        balance = item["balance"],
                        sentAt = item["sent_at"]
                )
    }
}
