/*
 * Holds one batch invoice as plain values and builds it from a string-keyed Item. fromItem reads
 * each field by its snake_case key and turns the flag and count fields into Boolean and Int. Ids,
 * statuses, dates and money amounts stay as text. Only getDueAtDateAsLocalDate converts a date,
 * and it parses dueAt again on each call.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item
import com.cyratia.core.utils.toDateTime

import org.joda.time.DateTime

import java.lang.Boolean.parseBoolean
import java.lang.Integer.parseInt

/**
 * Money fields come in pairs: a bare amount and a with-currency variant, both kept as the text the
 * Item supplied.
 */
data class BatchInvoice(val id: String,
                        val type: String,
                        val title : String,
                        val description : String,
                        val status: String,
                        val dueAt: String,
                        val isRecipientPayingTransactionFees: Boolean,

                        val invoicesCount: Int,
                        val invoicesNotCanceledCount: Int,
                        val invoicesPaidCount: Int,
                        val invoicesUnpaidCount: Int,
                        val failedInvoicesCount: Int,
                        val invoicesPastDueCount: Int,

                        val amountPaid: String,
                        val amountPaidWithCurrency: String,
                        val amountDue: String,
                        val amountDueWithCurrency: String,
                        val amountInvoiced: String,
                        val amountInvoicedWithCurrency: String,
                        val paymentsAdjustedAmount: String,
                        val paymentsAdjustedAmountWithCurrency: String,
                        val amountCollected: String,
                        val amountCollectedWithCurrency: String,

                        val isCancelable: Boolean,
                        val isDeletable: Boolean,

                        val processingFeePaidBy: String,

                        val lineItemsAmount: String,
                        val lineItemsAmountWithCurrency: String,

                        val divisionId: String,
                        val teamId: String,
                        val createdAt: String) {

    companion object {
        /**
         * Values are passed by position, so their order must match the constructor's parameters;
         * swapping two adjacent String keys would still compile but fill the wrong fields.
         */
        fun fromItem(item: Item): BatchInvoice {
            return BatchInvoice(item.get("id"),
                    item.get("type"),
                    item.get("title"),
                    item.get("description"),
                    item.get("status"),
                    item.get("due_at"),
                    parseBoolean(item.get("is_recipient_paying_transaction_fees")),
                    parseInt(item.get("invoices_count", "0")),
                    parseInt(item.get("invoices_not_canceled_count", "0")),
                    parseInt(item.get("invoices_paid_count", "0")),
                    parseInt(item.get("invoices_unpaid_count", "0")),
                    parseInt(item.get("failed_invoices_count", "0")),
                    parseInt(item.get("invoices_past_due_count", "0")),
                    item.get("amount_paid"),
                    item.get("amount_paid_with_currency"),
                    item.get("amount_due"),
                    item.get("amount_due_with_currency"),
                    item.get("amount_invoiced"),
                    item.get("amount_invoiced_with_currency"),
                    item.get("payment_adjustments_amount"),
                    item.get("payment_adjustments_amount_with_currency"),
                    item.get("amount_collected"),
                    item.get("amount_collected_with_currency"),
                    parseBoolean(item.get("is_cancelable")),
                    parseBoolean(item.get("is_deletable")),
                    item.get("processing_fee_paid_by"),
                    item.get("line_items_amount"),
                    item.get("line_items_amount_with_currency"),
                    item.get("division_id"),
                    item.get("team_id"),
                    item.get("created_at"))
        }
    }

    // Returns a Joda DateTime, not a LocalDate; the !! throws NullPointerException whenever
    // toDateTime returns null for dueAt.
    fun getDueAtDateAsLocalDate(): DateTime { return dueAt.toDateTime()!! }

}
