/*
 * Draws the batch detail screen's pieces: one invoice row per call and the body of the batch info
 * sheet. A row reads its model by position, asks getInvoiceProgressBarTreatment for the bar's fill
 * and color, and routes a tap to BatchDetail.navigateToInvoiceDetail with the invoice id. The
 * sheet draws only when the state holds a batch.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.cyratia.cyratia.features.invoicing.models.BatchDetailItemModel
import com.cyratia.cyratia.features.invoicing.models.getInvoiceProgressBarTreatment
import com.cyratia.cyratia.features.invoicing.state.BatchDetailState
import com.cyratia.cyratia.features.invoicing.viewmodel.BatchDetailViewModel
import com.cyratia.ui.component.BaseListItem
import com.cyratia.ui.theme.Padding

/**
 * One invoice row of the batch detail list: recipient name, "(collected of subtotal)", the
 * progress bar and the status. A tap opens that invoice's detail through [launcher].
 * [index] must be a valid position in [items].
 */
@Composable
internal fun BatchDetailItem(
    items: List<BatchDetailItemModel>,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    viewModel: BatchDetailViewModel,
    index: Int,
) {
    // An index outside items throws IndexOutOfBoundsException here, before anything is drawn.
    val item = items[index]
    val treatment = getInvoiceProgressBarTreatment(
        item.status,
        item.dueAt,
        item.amountCollected,
        item.subtotal,
    )
    // A color id of zero or below means no specific color, and the bar falls back to
    // ProgressIndicatorDefaults.linearColor. colorResource is composable, so the lookup happens
    // during composition.
    val progressColor = treatment.progressBarColorId.takeIf { it > 0 }?.let { colorResource(it) }
    // The click lambda is remembered with launcher, context, viewModel and item as keys, so a new
    // one is made only when one of them changes. The status is shown with its first character
    // uppercased, so "paid" becomes "Paid".
    BaseListItem(
        title = item.name,
        supportingContent = {
            Column(verticalArrangement = Arrangement.spacedBy(Padding.small)) {
                // Both amounts arrive already formatted with their currency; the parentheses and
                // the word "of" are fixed in code.
                Text(
                    text = "(${item.amountCollectedWithCurrency} of ${item.subtotalWithCurrency})",
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The treatment gives a percentage, which is scaled here to the 0 to 1 fraction
                // the indicator takes; 45 becomes 0.45.
                LinearProgressIndicator(
                    progress = { treatment.progressBarPercentage.toFloat() / 100 },
                    modifier = Modifier.fillMaxWidth(),
                    color = progressColor ?: ProgressIndicatorDefaults.linearColor,
                )
            }
        },
        trailingContent = {
            Text(text = item.status.replaceFirstChar { it.uppercase() }, style = MaterialTheme.typography.labelMedium)
        },
        onClick = remember(launcher, context, viewModel, item) {
            { BatchDetail.navigateToInvoiceDetail(launcher, context, viewModel, item.invoiceId) }
        },
    )
}

/**
 * Body of the batch info sheet: the batch title and its description.
 */
@Composable
internal fun BatchDetailSheetContent(uiState: BatchDetailState) {
    // With no batch loaded, the sheet composes nothing.
    val batchInvoice = uiState.batchInvoice ?: return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Padding.medium),
        verticalArrangement = Arrangement.spacedBy(Padding.small),
    ) {
        Text(text = batchInvoice.title, style = MaterialTheme.typography.titleLarge)
        Text(text = batchInvoice.description, style = MaterialTheme.typography.bodyMedium)
    }
}
