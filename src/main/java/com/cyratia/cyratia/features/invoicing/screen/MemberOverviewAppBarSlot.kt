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
    // Nothing is drawn in the bar until header data exists, so the bar is empty while loading.
    uiState.headerData?.let { headerData ->
        val invoiceStatusInfo =
            getInvoiceBarTreatmentWithoutStatus(
                amountCollected = headerData.amountCollected.toDouble(),
                amountInvoiced = headerData.amountInvoiced.toDouble(),
            )
        TSCollapsibleAppBar(
            titleText = headerData.invoiceTo,
            headerContent = {
                MemberOverviewHeader(
                    progressBarPercentage = invoiceStatusInfo.progressBarPercentage.toFloat().div(100),
                    openInvoices = headerData.openInvoicesCount.toInt(),
                    paidInvoices = headerData.paidInvoicesCount.toInt(),
                    amountDueText = headerData.amountDueWithCurrency,
                    amountCollectedText = headerData.amountCollectedWithCurrency,
                    amountToBeCollectedText = headerData.amountInvoicedWithCurrency,
                    progressBarColor =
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
