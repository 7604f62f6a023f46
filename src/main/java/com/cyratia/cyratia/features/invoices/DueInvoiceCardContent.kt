package com.cyratia.cyratia.features.invoices

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.ui.theme.Padding
import org.joda.time.DateTime

/**
 * Body of a due invoice card, as on the legacy invoice list card: who sent it and to whom, the
 * title, the due date, the balance, and the pay-now action.
 */
@Composable
internal fun ColumnScope.dueInvoiceCardContent(
    onPayNowClick: () -> Unit,
    invoice: Invoice,
    dueDateFormatter: (Context, DateTime) -> String,
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Padding.medium),
        verticalArrangement = Arrangement.spacedBy(Padding.tiny),
    ) {
        Text(text = invoice.invoiceFrom, style = MaterialTheme.typography.titleMedium)
        Text(
            text = invoice.invoiceTo,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSecondary,
        )
        Text(text = invoice.title, style = MaterialTheme.typography.bodyLarge)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                Text(
                    text = invoice.dueAtAsLocalDate?.let { dueDateFormatter(context, it) }.orEmpty(),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onTertiary,
                )
                Text(text = invoice.balanceWithCurrency, style = MaterialTheme.typography.titleLarge)
            }
            TextButton(
                onClick = onPayNowClick,
                modifier = Modifier.testTag("due_invoice_card_pay_now"),
            ) {
                Text(stringResource(R.string.invoice_list_pay_now))
            }
        }
    }
}
