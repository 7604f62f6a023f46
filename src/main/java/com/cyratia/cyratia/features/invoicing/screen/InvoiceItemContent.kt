/*
 * Draws one invoice row of a lazy list, picked by index from the invoice list the class holds. The
 * due date gives the month and day labels. Status, due date, collected amount and subtotal go to
 * getInvoiceProgressBarTreatment, which returns the bar percentage and colour. A click opens the
 * invoice detail screen through the shared launcher.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource

import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.features.invoicing.models.getInvoiceProgressBarTreatment
import com.cyratia.cyratia.features.invoicing.screen.MemberOverview
import com.cyratia.cyratia.features.invoicing.viewmodel.MemberOverviewViewModel
import com.cyratia.ui.component.CalendarListItemWithProgress

class InvoiceItemContent(
    private val items: List<Invoice>,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val viewModel: MemberOverviewViewModel,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int

    ) {
        // An index outside items throws here, so callers must pass indices within the list size.
        val invoice = items[index]
        val date = invoice.dueAtAsLocalDate
        // A missing due date gives empty month and day labels, not a crash.
        val month = date?.let { MemberOverview.dateMonthFormat.print(it) } ?: ""
        val day = date?.let { MemberOverview.dateDayFormat.print(it) } ?: ""
        val invoiceProgressBarTreatment = getInvoiceProgressBarTreatment(
            invoice.status,
            invoice.dueAtAsLocalDate,
            invoice.amountCollected.toDouble(),
            invoice.subTotal.toDouble()
        )
        val title = invoice.invoiceTo
        val message =
            "(" + invoice.amountCollecteWithCurrency + " of " + invoice.subTotalWithCurrency + ")"
        // The treatment gives a percentage, and the component wants a fraction, so 75 becomes
        // 0.75.
        val progress = invoiceProgressBarTreatment.progressBarPercentage.toFloat() / 100
        val progressBarColorResId = invoiceProgressBarTreatment.progressBarColorId
        // A non-positive resource id means no progress colour
        val progressColor = progressBarColorResId
            ?.takeIf { it > 0 }
            ?.let { colorResource(it) }
        CalendarListItemWithProgress(
            title = title,
            subTitle = message,
            progress = progress,
            month = month,
            day = day,
            progressBarColor = progressColor,
            onClick = remember(launcher, context, viewModel, invoice) {
                // Keyed on all four inputs, the handler is rebuilt only when one of them changes,
                // so recomposition reuses the same click object.
                OpenInvoiceDetail(launcher, context, viewModel, invoice)
            },
        )
    }
}
