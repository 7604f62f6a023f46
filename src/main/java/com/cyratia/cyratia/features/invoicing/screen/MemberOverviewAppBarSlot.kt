/*
 * Shows a member's collapsible app bar once header data exists. The progress bar's fill and colour
 * come from the amount collected against the amount invoiced. Back navigation passes the update
 * flag to onClose.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.cyratia.cyratia.base.compose.component.collapsible.topbar.TSCollapsibleAppBar
import com.cyratia.cyratia.base.compose.component.collapsible.topbar.TopAppBarScrollBehavior
import com.cyratia.cyratia.features.invoicing.models.getInvoiceBarTreatmentWithoutStatus
import com.cyratia.cyratia.features.invoicing.state.MemberOverviewState
import kotlin.jvm.internal.Ref

@Composable
internal fun MemberOverviewAppBarSlot(
    uiState: MemberOverviewState,
    scrollBehavior: TopAppBarScrollBehavior,
    onClose: (Boolean) -> Unit,
    isDataUpdated: Ref.BooleanRef,
) {
    // Nothing is drawn while headerData is null.
    uiState.headerData?.let { headerData ->
        val invoiceStatusInfo =
            getInvoiceBarTreatmentWithoutStatus(
                amountPaid = headerData.amountCollected.toDouble(),
                totalAmount = headerData.amountInvoiced.toDouble(),
            )
        TSCollapsibleAppBar(
            titleText = headerData.invoiceTo,
            headerContent = {
                MemberOverviewHeader(
                    progress = invoiceStatusInfo.progressBarPercentage.toFloat().div(100),
                    openCount = headerData.openInvoicesCount.toInt(),
                    paidCount = headerData.paidInvoicesCount.toInt(),
                    openValue = headerData.amountDueWithCurrency,
                    paidValue = headerData.amountCollectedWithCurrency,
                    totalValue = headerData.amountInvoicedWithCurrency,
                    color =
                        if (invoiceStatusInfo.progressBarColorId == 0) {
                            null
                        } else {
                            colorResource(invoiceStatusInfo.progressBarColorId)
                        },
                )
            },
            navigationIcon = Icons.Filled.ArrowBack,
            scrollBehavior = scrollBehavior,
            onNavigateBack = { onClose(isDataUpdated.element) },
        )
    }
}
