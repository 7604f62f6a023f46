package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cyratia.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate
import com.cyratia.cyratia.features.invoicing.models.getInvoiceBarTreatmentWithoutStatus
import com.cyratia.ui.component.BaseListItem

@Composable
fun LazyItemScope.LazyItemContent(
    items: List<InvoiceRecipientsInvoicesAggregate>,
    index: Int,
    navigateToMemberDetail: (String) -> Unit,
) {
    // index must be a valid position in items, or this lookup throws.
    val invoicesAggregate = items[index]
    // Both amounts are converted to Double and the treatment is computed once here, then shared
    // with the bar content below.
    val invoiceBarTreatment = getInvoiceBarTreatmentWithoutStatus(
        invoicesAggregate.amountCollected.toDouble(),
        invoicesAggregate.amountInvoiced.toDouble()
    )
    BaseListItem(
        title = invoicesAggregate.invoiceTo,
        centerContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // invoiceBarContent returns a function; the trailing () runs it inside this
                // Column.
                invoiceBarContent(
                    invoicesAggregate,
                    invoiceBarTreatment
                )()
            }
        },
        rightContent = {
            invoiceLabelContent(invoicesAggregate)()
        },
        onClick = remember(navigateToMemberDetail, invoicesAggregate) {
            { navigateToMemberDetail(invoicesAggregate.memberId) }
        }
    )
}
