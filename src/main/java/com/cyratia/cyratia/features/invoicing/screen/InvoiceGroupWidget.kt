/*
 * Builds one calendar-style row for a BatchInvoice, with the progress value and color taken from
 * getBatchProgressBarTreatment.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.features.invoicing.models.getBatchProgressBarTreatment
import com.cyratia.ui.component.CalendarListItemWithProgress

/**
 * One invoice batch in the batches list: due date badge, title, "(collected of invoiced)" (or the
 * canceled label) and the collection progress. A tap passes the batch id to [onClickListener].
 */
@Composable
internal fun InvoiceGroupWidget(invoiceGroup: BatchInvoice, onClickListener: (String) -> Unit) {
    val dueDate = invoiceGroup.getDueAtDateAsLocalDate()
    // Status, due date and both amounts all feed into the treatment, so a batch can change color
    // without any change to its totals.
    val treatment = getBatchProgressBarTreatment(
        invoiceGroup.status,
        dueDate,
        invoiceGroup.amountCollected.toDouble(),
        invoiceGroup.amountInvoiced.toDouble(),
    )
    // The comparison is exact: only the lowercase status "canceled" swaps the amounts for the
    // canceled label.
    val summary = if (invoiceGroup.status == "canceled") {
        stringResource(R.string.invoice_canceled)
    } else {
        "(" + invoiceGroup.amountCollectedWithCurrency + " of " + invoiceGroup.amountInvoicedWithCurrency + ")"
    }
    // A treatment of 75 percent becomes progress 0.75. A color id of zero or less is passed as
    // null, so the component uses its default color. Month and day are both printed from the same
    // due date.
    CalendarListItemWithProgress(
        title = invoiceGroup.title,
        subTitle = summary,
        progress = treatment.progressBarPercentage.toFloat() / 100,
        month = MemberOverview.dateMonthFormat.print(dueDate),
        day = MemberOverview.dateDayFormat.print(dueDate),
        progressBarColor = treatment.progressBarColorId.takeIf { it > 0 }?.let { colorResource(it) },
        onClick = { onClickListener(invoiceGroup.id) },
    )
}
