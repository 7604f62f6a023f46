/*
 * Turns invoice status, due date and amounts into a progress-bar color resource and fill
 * percentage for batch invoices, single invoices, and a case with no status. Each function rounds
 * collected over total to a whole percent, keeping 0 when the total is zero. Canceled and paid
 * force a full gray or green bar. Active statuses with a due date show green until overdue, then
 * orange. Everything else returns the zeroed default.
 */
package com.cyratia.cyratia.features.invoicing.models

import com.cyratia.cyratia.R
import com.cyratia.cyratia.api.helpers.DateHelper
import org.joda.time.DateTime
import kotlin.math.roundToInt

const val BATCH_INVOICE_STATUS_PAID = "paid"
const val BATCH_INVOICE_STATUS_NOT_SENT = "not sent"
const val BATCH_INVOICE_STATUS_ARCHIVED = "archived"
const val BATCH_INVOICE_STATUS_OPEN = "open"
const val BATCH_INVOICE_STATUS_CANCELED = "canceled"

const val INVOICE_STATUS_OPEN = "open"
const val INVOICE_STATUS_PAID = "paid"
const val INVOICE_STATUS_SUBMITTED = "submitted"
const val INVOICE_STATUS_PENDING = "pending"
const val INVOICE_STATUS_CANCELED = "canceled"

/**
 * Status matching ignores case, so "PAID" and "paid" both yield a full green bar.
 */
fun getBatchProgressBarTreatment(
    status: String,
    dueDate: DateTime?,
    amountCollected: Double,
    totalAmount: Double
): InvoicingProgressBarTreatment {
    var percentage = 0
    try {
        if (totalAmount != 0.0) {
            // Example: 45.0 collected of 60.0 gives 75; a zero total skips the division and leaves
            // 0.
            percentage = ((amountCollected / totalAmount) * 100).roundToInt()
        }
    } catch (exception: Exception) { }

    when {
        status.equals(BATCH_INVOICE_STATUS_CANCELED, ignoreCase = true) ->
            return InvoicingProgressBarTreatment(R.color.invoicing_dark_gray, 100)
        status.equals(BATCH_INVOICE_STATUS_PAID, ignoreCase = true) ->
            return InvoicingProgressBarTreatment(R.color.invoicing_green, 100)
        status.equals(BATCH_INVOICE_STATUS_OPEN, ignoreCase = true) -> {
            // An open batch with no due date falls through to the empty default, not the computed
            // percentage.
            if (dueDate != null) {
                // A due date of today counts as on time, so only past dates turn the bar orange.
                return if (DateHelper.isToday(dueDate.millis) || DateHelper.isInFuture(dueDate.toDate()))
                    InvoicingProgressBarTreatment(R.color.invoicing_green, percentage)
                else
                    InvoicingProgressBarTreatment(R.color.invoicing_orange, percentage)
            }
        }
    }
    // Unmatched statuses, such as not sent or archived, get color 0 and percentage 0.
    return InvoicingProgressBarTreatment()
}

fun getInvoiceProgressBarTreatment(status: String,
                                   dueDate: DateTime?,
                                   amountCollected: Double,
                                   totalAmount: Double): InvoicingProgressBarTreatment {
    var percentage = 0
    try {
        if (totalAmount != 0.0) {
            percentage = ((amountCollected / totalAmount) * 100).roundToInt()
        }
    } catch (exception: Exception) {
    }
    when {
        status.equals(INVOICE_STATUS_CANCELED, ignoreCase = true) ->
            return InvoicingProgressBarTreatment(R.color.invoicing_dark_gray, 100)
        status.equals(INVOICE_STATUS_PAID, ignoreCase = true) ->
            return InvoicingProgressBarTreatment(R.color.invoicing_green, 100)
        // Submitted and pending are shown like open, with the same due-date color rule.
        status.equals(INVOICE_STATUS_OPEN, ignoreCase = true) ||
        status.equals(INVOICE_STATUS_SUBMITTED, ignoreCase = true) ||
        status.equals(INVOICE_STATUS_PENDING, ignoreCase = true) -> {
            if (dueDate != null) {
                return if (DateHelper.isToday(dueDate.millis) || DateHelper.isInFuture(dueDate.toDate())) {
                    InvoicingProgressBarTreatment(R.color.invoicing_green, percentage)
                } else {
                    InvoicingProgressBarTreatment(R.color.invoicing_orange, percentage)
                }
            }
        }
    }

    return InvoicingProgressBarTreatment()
}

fun getInvoiceBarTreatmentWithoutStatus(
    amountPaid: Double,
    totalAmount: Double
): InvoicingProgressBarTreatment {
    var percentage = 0
    try {
        if (totalAmount != 0.0) {
            percentage = ((amountPaid / totalAmount) * 100).roundToInt()
        }
    } catch (exception: Exception) {
    }
    // Nothing paid yields color 0; any positive payment, e.g. 10 of 40 giving 25, is green.
    return if (amountPaid == 0.0) {
        InvoicingProgressBarTreatment(0, percentage)
    } else {
        InvoicingProgressBarTreatment(R.color.invoicing_green, percentage)
    }
}
