/*
 * Builds one member row for an InvoiceRecipientsInvoicesAggregate. It shows an avatar, the name,
 * the collected and invoiced amounts, and a progress bar colored by
 * getInvoiceBarTreatmentWithoutStatus.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate
import com.cyratia.cyratia.features.invoicing.models.getInvoiceBarTreatmentWithoutStatus
import com.cyratia.ui.component.Avatar
import com.cyratia.ui.component.BaseListItem
import com.cyratia.ui.theme.Padding

/**
 * One invoice recipient in the members list: photo, name, "(collected of invoiced)" and the
 * collection progress. A tap passes the recipient's member id to [onClick].
 */
@Composable
internal fun InvoicingRecipientListItem(
    invoiceRecipientAggregate: InvoiceRecipientsInvoicesAggregate,
    onClick: (String) -> Unit,
) {
    // The treatment uses only the two amounts, with no status or due date, unlike the batch row.
    val treatment = getInvoiceBarTreatmentWithoutStatus(
        invoiceRecipientAggregate.amountCollected.toDouble(),
        invoiceRecipientAggregate.amountInvoiced.toDouble(),
    )
    // A color id of zero or less gives null, and the progress bar then falls back to
    // ProgressIndicatorDefaults.linearColor.
    val progressColor = treatment.progressBarColorId.takeIf { it > 0 }?.let { colorResource(it) }
    // Initials come from the first letters of at most two non-blank words in the name, uppercased:
    // "mary ann smith" gives "MA". Extra spaces are skipped, and an empty name gives "".
    BaseListItem(
        title = invoiceRecipientAggregate.invoiceTo,
        supportingContent = {
            Column(verticalArrangement = Arrangement.spacedBy(Padding.small)) {
                Text(
                    text = "(${invoiceRecipientAggregate.amountCollectedWithCurrency} of ${invoiceRecipientAggregate.amountInvoicedWithCurrency})",
                    style = MaterialTheme.typography.bodyMedium,
                )
                // A treatment of 40 percent becomes progress 0.4. The value is supplied as a
                // lambda, so it is read when the bar draws.
                LinearProgressIndicator(
                    progress = { treatment.progressBarPercentage.toFloat() / 100 },
                    modifier = Modifier.fillMaxWidth(),
                    color = progressColor ?: ProgressIndicatorDefaults.linearColor,
                )
            }
        },
        leadingContent = {
            Avatar(
                imageUrl = invoiceRecipientAggregate.photoUrl,
                initials = invoiceRecipientAggregate.invoiceTo.split(' ').filter { it.isNotBlank() }.take(2)
                    .joinToString("") { it.first().uppercase() },
            )
        },
        onClick = { onClick(invoiceRecipientAggregate.memberId) },
    )
}
