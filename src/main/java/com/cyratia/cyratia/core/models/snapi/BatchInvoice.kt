/*
 * Holds one batch invoice as flat fields, built by fromItem from an Item's string values looked up
 * by snake_case keys. Amounts stay as text, each with a bare field and a WithCurrency field, while
 * counts are parsed to Int and flags to Boolean. The due date is kept as text and turned into a
 * Joda DateTime only when getDueAtDateAsLocalDate is called.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.utils.toDateTime
import org.joda.time.DateTime

/**
 * Each amount and its WithCurrency partner are read from separate keys, so neither is computed
 * from the other here.
 */
data class BatchInvoice(
    val id: String,
    val type: String,
    val title: String,
    val description: String,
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
    val createdAt: String
) {
    companion object {
        /**
         * Count keys are read with a "0" default, so a missing count becomes 0, while a value that
         * is present but not an integer makes toInt throw NumberFormatException. Flags go through
         * String.toBoolean, which gives true only for "true" in any letter case, so "1" or "yes"
         * becomes false. The paymentsAdjusted fields read the payment_adjustments_amount keys.
         */
        fun fromItem(item: Item): BatchInvoice {
            return BatchInvoice (
                id = item.get("id"),
                type = item.get("type"),
                title = item.get("title"),
                description = item.get("description"),
                status = item.get("status"),
                dueAt = item.get("due_at"),
                isRecipientPayingTransactionFees = item.get("is_recipient_paying_transaction_fees").toBoolean(),
                invoicesCount = item.get("invoices_count", "0").toInt(),
                invoicesNotCanceledCount = item.get("invoices_not_canceled_count", "0").toInt(),
                invoicesPaidCount = item.get("invoices_paid_count", "0").toInt(),
                invoicesUnpaidCount = item.get("invoices_unpaid_count", "0").toInt(),
                failedInvoicesCount = item.get("failed_invoices_count", "0").toInt(),
                invoicesPastDueCount = item.get("invoices_past_due_count", "0").toInt(),
                amountPaid = item.get("amount_paid"),
                amountPaidWithCurrency = item.get("amount_paid_with_currency"),
                amountDue = item.get("amount_due"),
                amountDueWithCurrency = item.get("amount_due_with_currency"),
                amountInvoiced = item.get("amount_invoiced"),
                amountInvoicedWithCurrency = item.get("amount_invoiced_with_currency"),
                paymentsAdjustedAmount = item.get("payment_adjustments_amount"),
                paymentsAdjustedAmountWithCurrency = item.get("payment_adjustments_amount_with_currency"),
                amountCollected = item.get("amount_collected"),
                amountCollectedWithCurrency = item.get("amount_collected_with_currency"),
                isCancelable = item.get("is_cancelable").toBoolean(),
                isDeletable = item.get("is_deletable").toBoolean(),
                processingFeePaidBy = item.get("processing_fee_paid_by"),
                lineItemsAmount = item.get("line_items_amount"),
                lineItemsAmountWithCurrency = item.get("line_items_amount_with_currency"),
                divisionId = item.get("division_id"),
                teamId = item.get("team_id"),
                createdAt = item.get("created_at"),
            )
        }
    }

    /**
     * Passes the stored dueAt text to the toDateTime extension and returns its nullable result
     * unchanged, so callers must handle null. The result type is a Joda DateTime.
     */
    fun getDueAtDateAsLocalDate(): DateTime? {
        return dueAt.toDateTime()
    }
}
