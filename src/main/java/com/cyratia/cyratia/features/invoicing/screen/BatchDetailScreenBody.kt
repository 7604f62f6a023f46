/*
 * Renders the body of the batch detail screen as a composable built from the screen state, the
 * view model and mutable flags hoisted by the caller. A pull-to-refresh box wraps one of three
 * things: a loading spinner, a full-screen empty state, or a tab row over a lazy list of items or
 * a per-tab empty item. Refresh and empty-state actions run through a connectivity check and raise
 * the shared snack bar flag when offline. Two more caller-owned flags show an info bottom sheet
 * and a cancel dialog, whose confirm path asks the view model to cancel and then calls onBack with
 * true.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.component.EmptyStateContent
import com.cyratia.cyratia.base.compose.component.collapsible.pullRefresh.PullRefreshIndicator
import com.cyratia.cyratia.base.compose.component.collapsible.pullRefresh.collapsedPullRefresh
import com.cyratia.cyratia.base.compose.component.collapsible.pullRefresh.rememberCollapsedPullRefreshState
import com.cyratia.cyratia.base.compose.component.collapsible.topbar.TopAppBarScrollBehavior
import com.cyratia.cyratia.core.extensions.doAfterConnectivityCheck
import com.cyratia.cyratia.features.invoicing.state.BatchDetailState
import com.cyratia.cyratia.features.invoicing.viewmodel.BatchDetailViewModel
import com.cyratia.cyratia.lumberjack.Lumberjack
import com.cyratia.ui.theme.Padding

/**
 * The MutableState parameters are shared with the caller. This code sets showNISnackBar to true
 * and only ever sets showBottomSheet and showCancelDialog back to false.
 */
internal class BatchDetailScreenBody(
    private val uiState: BatchDetailState,
    private val context: Context,
    private val viewModel: BatchDetailViewModel,
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val onBack: (Boolean) -> Unit,
    private val showNISnackBar: MutableState<Boolean>,
    private val newActivityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val showBottomSheet: MutableState<Boolean>,
    private val showCancelDialog: MutableState<Boolean>,
) {
    /**
     * The opt-in is required because some of the Material 3 components used below are marked
     * experimental.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // The refresh callback is remembered with context and viewModel as keys, so recomposition
        // reuses it. The spinner follows uiState.isRefreshing, so it stops only when the state
        // reports the refresh as finished.
        val refreshState = rememberCollapsedPullRefreshState(
            refreshing = uiState.isRefreshing,
            onRefresh = remember(context, viewModel) {
                {
                    context.doAfterConnectivityCheck(
                        connectedAction = { viewModel.refreshData() },
                        notConnectedAction = { showNISnackBar.value = true },
                    )
                }
            },
            refreshThreshold = BatchDetail.refreshThreshold,
        )

        // The top bar's collapsed fraction is passed to the pull-refresh modifier so the gesture
        // can take the collapsing top bar into account.
        val pullRefreshModifier = Modifier
            .padding(contentPadding)
            .fillMaxSize()
            .collapsedPullRefresh(
                scrollBehavior.state.collapsedFraction,
                state = refreshState,
            )

        Box(modifier = pullRefreshModifier, contentAlignment = Alignment.TopStart) {
            // Branch order matters because loading wins over everything. For example, with
            // isLoading false, tab 2 selected and no items, the full empty state replaces the tab
            // row entirely. With tab 0 selected and no items, the tab row stays and the list shows
            // an empty item instead.
            when {
                uiState.isLoading -> {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .testTag("invoicing_batch_detail_loading"),
                    )
                }

                // The "All" tab without items shows the empty state with a call to action.
                uiState.selectedTabIndex == 2 && uiState.items.isEmpty() -> {
                    EmptyStateContent(
                        icon = painterResource(R.drawable.ic_credit_card_rounded_48),
                        title = stringResource(R.string.invoicing_batch_detail_empty_title),
                        description = stringResource(R.string.invoicing_batch_detail_empty_text),
                        actionText = stringResource(R.string.invoicing_batch_detail_empty_cta_text),
                        onActionClick = remember(context, newActivityLauncher, viewModel) {
                            {
                                // Navigation to add recipients happens only when connected. When
                                // offline, the action only sets the snack bar flag.
                                context.doAfterConnectivityCheck(
                                    connectedAction = {
                                        BatchDetail.navigateToAddRecipients(newActivityLauncher, context, viewModel)
                                    },
                                    notConnectedAction = { showNISnackBar.value = true },
                                )
                            }
                        },
                    )
                }

                else -> {
                    // The title order must match the index checks in this method: 0 is past due, 1
                    // is paid and 2 is all.
                    val tabTitles = listOf(
                        stringResource(R.string.invoicing_tab_past_due),
                        stringResource(R.string.invoicing_tab_paid),
                        stringResource(R.string.invoicing_tab_all),
                    )
                    Column(modifier = Modifier) {
                        // Passing an empty indicator lambda removes the default selected-tab
                        // indicator.
                        PrimaryTabRow(
                            selectedTabIndex = uiState.selectedTabIndex,
                            modifier = Modifier.testTag("invoicing_batch_detail_tab_bar"),
                            containerColor = MaterialTheme.colorScheme.background,
                            indicator = {},
                        ) {
                            TabsContent(tabTitles, uiState, viewModel).Content()
                        }

                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(top = Padding.small),
                            content = remember(uiState, context, newActivityLauncher, viewModel) {
                                {
                                    // Only tabs 0 and 1 can reach this check with no items, since
                                    // tab 2 with no items is handled by the earlier branch. Tab 1
                                    // gets the paid-specific empty item and tab 0 gets the generic
                                    // one.
                                    if (uiState.items.isEmpty()) {
                                        if (uiState.selectedTabIndex == 1) {
                                            item {
                                                with(PaidEmptyStateItem(context, newActivityLauncher, viewModel, showNISnackBar)) { Content() }
                                            }
                                        } else {
                                            item {
                                                with(EmptyStateItem(context, newActivityLauncher, viewModel, showNISnackBar)) { Content() }
                                            }
                                        }
                                    } else {
                                        // Each row receives the whole item list plus its index,
                                        // rather than a single item.
                                        items(uiState.items.size) { index ->
                                            BatchDetailItem(uiState.items, newActivityLauncher, context, viewModel, index)
                                        }
                                    }
                                }
                            },
                        )
                    }
                }
            }

            // The indicator is declared after the when block inside the Box, so it draws on top of
            // whichever branch is shown, including the loading spinner.
            PullRefreshIndicator(
                refreshing = uiState.isRefreshing,
                state = refreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }

        // The sheet stays open while the flag is true, and dismissing it clears the flag. Its
        // content is built from the same uiState as the list.
        if (showBottomSheet.value) {
            ModalBottomSheet(
                onDismissRequest = remember { { showBottomSheet.value = false } },
                modifier = Modifier.testTag("invoicing_batch_detail_info_sheet"),
            ) {
                BatchDetailSheetContent(uiState)
            }
        }

        // The dialog's visibility is driven entirely by the caller-owned flag. Dismissing the
        // dialog only clears that flag.
        if (showCancelDialog.value) {
            BatchDetail.CancelInvoiceDialog(
                onDismiss = remember { { showCancelDialog.value = false } },
                onConfirm = remember(viewModel, context, onBack) {
                    {
                        // The flag is cleared before the cancel request starts, so the dialog
                        // closes at once whatever the outcome. On success a toast is shown and
                        // onBack(true) is called. On failure the error is logged and a toast is
                        // shown, and the screen stays open without the dialog.
                        showCancelDialog.value = false
                        viewModel.cancelBatchInvoicingInvoice(
                            onInvoiceCanceled = {
                                Toast.makeText(context, "Invoices Cancelled", Toast.LENGTH_SHORT).show()
                                onBack(true)
                            },
                            handleError = {
                                Lumberjack().log("Error canceling invoice", it, "InvoicingInvoiceDetailPresenter")
                                Toast.makeText(context, "Invoice cancellation failed", Toast.LENGTH_SHORT).show()
                            },
                        )
                    }
                },
            )
        }
    }
}
