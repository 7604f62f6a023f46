/*
 * Draws a member's invoice overview with pull-to-refresh, showing a spinner while loading, an
 * error dialog on failure, or otherwise three tabs above a list of invoices. The class takes its
 * state, launcher, view model and callbacks once, and its invoke function builds the screen from
 * them on each recomposition. A tab click goes to the view model, and the list and selected tab
 * are read back from the state. Each row is handed to InvoiceItemContent along with the launcher
 * that opens invoice details.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.base.compose.component.ErrorDialog
import com.cyratia.cyratia.base.compose.component.collapsible.pullRefresh.PullRefreshIndicator
import com.cyratia.cyratia.base.compose.component.collapsible.pullRefresh.collapsedPullRefresh
import com.cyratia.cyratia.base.compose.component.collapsible.pullRefresh.CollapsedPullRefreshState
import com.cyratia.cyratia.base.compose.component.collapsible.topbar.TopAppBarScrollBehavior
import com.cyratia.cyratia.features.invoicing.state.MemberOverviewState
import com.cyratia.cyratia.features.invoicing.viewmodel.MemberOverviewViewModel
import com.cyratia.cyratia.R
import com.cyratia.ui.theme.Padding
import kotlin.jvm.internal.Ref
import com.cyratia.cyratia.base.compose.component.EmptyStateContent
import androidx.compose.ui.res.painterResource

/**
 * isDataUpdated is a Ref.BooleanRef, read inside the error dialog's callback, so the value passed
 * to onClose is the one held when the user confirms, not the one held when this object was built.
 */
@Suppress("LongParameterList")
class MemberOverviewContent(
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val pullRefreshState: CollapsedPullRefreshState,
    private val uiState: MemberOverviewState,
    private val invoiceDetailLauncher:
        ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val viewModel: MemberOverviewViewModel,
    private val onClose: (Boolean) -> Unit,
    private val isDataUpdated: Ref.BooleanRef,
    private val isRefreshing: MutableState<Boolean>,
) {
    /**
     * The operator lets an instance be called like a function that takes the padding its host
     * content gets.
     */
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // The box carries the pull gesture and is given the top bar's current collapsed fraction,
        // so the pull can react to how far the bar has collapsed.
        Box(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
                .collapsedPullRefresh(
                    scrollBehavior.state.collapsedFraction,
                    pullRefreshState,
                ),
        ) {
            Column {
                // Loading is tested first, so an error is not shown while loading is still true,
                // and the tabs appear only when neither is set.
                when {
                    uiState.loading -> Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(Padding.medium),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                        )
                    }
                    // Confirming the dialog is the only way out here, and it closes the screen
                    // with the current updated flag.
                    uiState.error != null -> ErrorDialog(
                        message = uiState.error?.message,
                        onConfirm = {
                            onClose(isDataUpdated.element)
                        },
                    )
                    else -> {
                        // The list order sets the tab indices passed to selectTab and checked
                        // against selectedTab, OPEN_TAB and PAID_TAB, so a reorder must keep those
                        // in step.
                        val tabs = listOf(
                            stringResource(R.string.invoicing_tab_open),
                            stringResource(R.string.invoicing_tab_paid),
                            stringResource(R.string.invoicing_tab_all),
                        )
                        // The tab row keeps no selection of its own, so a click only shows once
                        // the view model updates selectedTab in the state.
                        TabRow(
                            selectedTabIndex = uiState.selectedTab,
                            modifier = Modifier.testTag("invoicing_member_overview_tab_bar"),
                        ) {
                            tabs.forEachIndexed { index, title ->
                                Tab(
                                    selected = uiState.selectedTab == index,
                                    onClick = { viewModel.selectTab(index) },
                                    text = { Text(title) },
                                )
                            }
                        }
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(top = Padding.medium),
                        ) {
                            // With no invoices, a selected tab that matches neither constant falls
                            // through the when and leaves the list blank.
                            val memberInvoices = uiState.memberInvoices
                            if (memberInvoices.isEmpty()) {
                                // Only the open and paid tabs show an empty state
                                when (uiState.selectedTab) {
                                    MemberOverviewViewModel.OPEN_TAB -> item {
                                        openTabEmptyState()
                                    }
                                    MemberOverviewViewModel.PAID_TAB -> item {
                                        paidTabEmptyState()
                                    }
                                }
                            } else {
                                // Each row builds a fresh InvoiceItemContent with the whole list
                                // and calls it with the item scope and its index.
                                items(memberInvoices.size) { index ->
                                    InvoiceItemContent(
                                        memberInvoices,
                                        invoiceDetailLauncher,
                                        context,
                                        viewModel,
                                    )(this, index)
                                }
                            }
                        }
                    }
                }
            }
            // The indicator comes after the Column in the Box, so it is drawn above the content at
            // the top centre, and it spins while isRefreshing is true.
            PullRefreshIndicator(
                refreshing = isRefreshing.value,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}

/** Shown on the open tab when the member has no open invoices. */
@Composable
private fun openTabEmptyState() {
    // The icon is the same on both tabs, and only the title and text strings differ.
    EmptyStateContent(
        icon = painterResource(R.drawable.ic_credit_card_rounded_48),
        title = stringResource(R.string.invoicing_batch_detail_empty_title),
        description = stringResource(R.string.invoicing_batch_detail_empty_text),
    )
}

/** Shown on the paid tab when the member has no paid invoices. */
@Composable
private fun paidTabEmptyState() {
    // The same icon as the open tab is used, with separate paid title and text strings.
    EmptyStateContent(
        icon = painterResource(R.drawable.ic_credit_card_rounded_48),
        title = stringResource(R.string.invoicing_batch_detail_paid_empty_title),
        description = stringResource(R.string.invoicing_batch_detail_paid_empty_text),
    )
}
