/*
 * Renders a full-width elevated card for a due invoice under its own Material theme, handing the
 * invoice, pay-now callback and date formatter unchanged to dueInvoiceCardContent.
 */
package com.cyratia.cyratia.features.invoices

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.ui.theme.TSColorScheme
import com.cyratia.ui.theme.cyraTiaTypography
import org.joda.time.DateTime

@Composable
fun DueInvoiceCard(
    invoice: Invoice,
    onPayNowClick: () -> Unit,
    dueDateFormatter: (Context, DateTime) -> (String)
) {
    // Local wrapper, so the card's color scheme and typography reach only this card's content, not
    // the surrounding screen.
    @Composable
    fun DueInvoiceCardTheme(
        content: @Composable () -> (Unit)
    ) {
        MaterialTheme(
            colorScheme = TSColorScheme.dueInvoiceCard(),
            typography = cyraTiaTypography,
            content = content
        )
    }

    DueInvoiceCardTheme {
        // The test tag lets UI tests locate the card; height wraps to fit whatever content
        // renders.
        ElevatedCard(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .testTag("due_invoice_card_container")

        ) {
            dueInvoiceCardContent(onPayNowClick, invoice, dueDateFormatter)

        }
    }
}
