/*
 * Renders one due-invoice overview entry as an elevated card. The card has a weighted text column
 * of balance, due date and title, an optional circular icon beside it, and an optional
 * call-to-action row under a divider. Every value shown comes from the
 * OverviewCardItem.InvoicesCard passed in, and the composable keeps no state of its own. Tapping
 * the action text sends the item's rowId and the first CTA's link through onClick, so the caller
 * decides what happens next. A preview builds a sample item and shows the card inside AppTheme.
 */
package com.cyratia.cyratia.base.compose.component.hoyle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import com.cyratia.cyratia.api.models.hoyle.HoyleCta
import com.cyratia.cyratia.api.models.hoyle.HoyleInvoice
import com.cyratia.cyratia.api.models.hoyle.NextInvoiceHoyleCard
import com.cyratia.cyratia.core.extensions.takeIfNotNullOrBlank
import com.cyratia.cyratia.features.team.view.cards.OverviewCardItem
import com.cyratia.ui.modifier.debounceClickable
import com.cyratia.ui.theme.AppTheme
import com.cyratia.ui.theme.Padding

/**
 * Displays the invoice cards with these properties:
 * - Balance
 * - Due date
 * - Invoice Title
 * - Optional title icon
 * - First call to action, when one is available
 *
 */
@Composable
fun DueInvoiceCardRow(
    item: OverviewCardItem.InvoicesCard,
    onClick: (id: String, link: String) -> Unit
) {
    // The test tag lets UI tests find the whole card. The second tag further down targets only the
    // action row.
    ElevatedCard(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().testTag("due_invoice_card_container")
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(Padding.medium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) makes the text column take the width left over after the icon is
            // measured, which keeps the icon at the trailing edge. Each Text below is limited to
            // one line and ends with an ellipsis, so long values never push the row taller.
            Column(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().weight(1f),
            ) {
                Text(
                    text = item.balance,
                    style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(
                    text = item.dueDate,
                    style = MaterialTheme.typography.bodyMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(
                    text = item.title,
                    style = MaterialTheme.typography.bodyMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // The icon is composed only when takeIfNotNullOrBlank yields a non-null URL. Otherwise
            // the row holds just the text column.
            item.titlePhotoUrl.takeIfNotNullOrBlank()?.let { imageUrl ->
                AsyncImage(
                    model = imageUrl,
                    contentDescription = "Invoice Card Icon",
                    modifier = Modifier
                        .clip(CircleShape)
                )
            }
        }

        // Both conditions must hold before the divider and action row appear. A non-empty ctas
        // list is also what makes the ctas[0] read below safe from an index error.
        if (item.defaultAction.isNotEmpty() && item.ctas.isNotEmpty()) {
            Divider()
            // The handler looks up the first CTA each time it runs and reports that CTA's link.
            val ctaButtonClick: () -> Unit = {
                item.ctas.firstOrNull()?.let {
                    // The id comes from the card item, not the CTA, so the caller can tell which
                    // card was tapped.
                    onClick(item.rowId, it.link)
                }
            }
            // The CTA title is upper-cased for display, so "Pay Now" shows as "PAY NOW". The click
            // modifier comes before padding in the chain, so the padded area lies inside the
            // element it wraps.
            Text(
                text = item.ctas[0].title.uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("due_invoice_card_cta_button")
                    .debounceClickable(onClick = ctaButtonClick)
                    .padding(Padding.medium),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
    }
}

@Preview
@Composable
fun PreviewInvoiceDueCard() {
    // The sample fills both the nested NextInvoiceHoyleCard and the flattened fields. The
    // composable reads only the flattened ones. "Pay" and a single CTA meet both conditions of the
    // action check, so the preview shows the divider and the action row.
    val previewInvoice = OverviewCardItem.InvoicesCard(
        NextInvoiceHoyleCard(
            id = "id",
            rankOrder = 0.0,
            type = "type",
            titlePhotoUrl = "",
            title = "Test Invoice",
            subtitle = "subtitle",
            invoice = HoyleInvoice(
                memo = "memo",
                invoiceTo = "invoiceTo",
                invoiceId = 1L,
                invoiceFrom = "invoiceFrom",
                dueBy = "Due by Dec 01",
                amountDue = "$100.00"
            ),
            defaultAction = "Pay",
            ctas = listOf(
                HoyleCta(
                    title = "Pay Now",
                    link = ""
                )
            )
        ),
        balance = "$100.00",
        dueDate = "Due by Dec 01",
        titlePhotoUrl = "",
        title = "Test Invoice",
        subtitle = "subtitle",
        invoiceTitle = "Invoice Title",
        defaultAction = "Pay",
        ctas = listOf(
            HoyleCta(
                title = "Pay Now",
                link = ""
            )
        )
    )
    // AppTheme supplies the MaterialTheme typography and colour scheme that the card's text styles
    // read.
    AppTheme {
        DueInvoiceCardRow(
            item = previewInvoice,
            onClick = { _, _ -> }
        )
    }
}
