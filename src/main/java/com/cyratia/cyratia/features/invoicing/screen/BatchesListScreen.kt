/*
 * Renders the invoicing batches screen purely from a BatchesListState, choosing one of three
 * bodies: a centred spinner while loading, an error dialog, or a filter menu above either an
 * empty-state message or the list of invoice groups. The only data sent back is the filter choice,
 * which goes to the view model and returns as a new uiState. Navigation is left to the two
 * callbacks, and pull-to-refresh wraps every body.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.component.EmptyStateContent
import com.cyratia.cyratia.base.compose.component.ErrorDialog
import com.cyratia.cyratia.features.invoicing.state.BatchesListState
import com.cyratia.cyratia.features.invoicing.viewmodel.BatchesListViewModel
import com.cyratia.ui.component.FilterMenu

/**
 * The opt-in is required by the experimental Material pull-refresh APIs used below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BatchesListScreen(
    viewModel: BatchesListViewModel,
    uiState: BatchesListState,
    listState: LazyListState,
    navigateBack: () -> Unit,
    navigateToBatchDetail: (String) -> Unit,
    contentPadding: PaddingValues,
    pullRefreshState: PullRefreshState
) {
    // A Box lets the refresh indicator overlay whichever body is shown, and the pullRefresh
    // modifier sits here so it covers all three states.
    Box(
        modifier = Modifier
            .padding(contentPadding)
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
    ) {
        // Loading is checked first, so an error message is not shown while loading is true.
        when (uiState.loading) {
            true -> CircularProgressIndicator(modifier = Modifier
                .align(Alignment.Center)
                .testTag("loading_indicator"))
            false -> {
                // Blank or whitespace-only messages count as no error; confirming the dialog
                // leaves the screen instead of retrying.
                if (!uiState.errorMessage.isNullOrBlank()) {
                    ErrorDialog(
                        message = uiState.errorMessage,
                        onConfirm = { navigateBack() }
                    )
                } else {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The menu stays visible even when no invoices match, so the user can pick
                        // another filter.
                        FilterMenu(
                            filters = uiState.filters,
                            onFilterSelected = { filter -> viewModel.updateFilter(filter) },
                            selectedFilter = uiState.selectedFilter
                        )
                        // The empty-state text refers to the filter selection, because this branch
                        // is reached after a filter leaves no invoices.
                        if (uiState.invoices.isEmpty()) {
                            EmptyStateContent(
                                icon = painterResource(R.drawable.ic_credit_card_rounded_48),
                                title = stringResource(R.string.invoicing_list_empty_title),
                                description = stringResource(R.string.invoicing_list_empty_filter_selection_text)
                            )
                        } else {
                            // listState comes from the caller, so the scroll position is kept
                            // outside this composable.
                            LazyColumn(
                                state = listState,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .testTag("invoicing_batches_list_invoice_list"),
                            ) {
                                // The index is ignored and no key is given, so rows are tracked by
                                // position; the String callback is passed on unchanged.
                                itemsIndexed(uiState.invoices) { _, invoiceGroup ->
                                    InvoiceGroupWidget(
                                        invoiceGroup = invoiceGroup,
                                        onClickListener = navigateToBatchDetail
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // The indicator is drawn last so it sits above the content; it follows isRefreshing, which
        // is separate from loading.
        PullRefreshIndicator(
            refreshing = uiState.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}
