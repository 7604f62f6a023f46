/*
 * Draws the invoicing members list inside a pull-to-refresh box and picks what to show from a
 * MembersListState. While loading it shows a centred spinner. A non-blank error shows a dialog
 * whose confirm navigates back. Otherwise it shows either a summary line above a scrollable list
 * of recipient aggregates, or an empty-state panel. Tapping a row passes that recipient's id to
 * the detail-navigation callback, and the refresh indicator appears only in the content branch.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.component.EmptyStateContent
import com.cyratia.cyratia.base.compose.component.ErrorDialog
import com.cyratia.cyratia.features.invoicing.state.MembersListState
import com.cyratia.ui.theme.Padding

/**
 * Every input is a read-only constructor value, so invoke renders whichever state object, scroll
 * state and callbacks this instance was built with.
 */
internal class MembersListScreen(private val pullRefreshState: PullRefreshState, private val uiState: MembersListState, private val navigateBack: () -> Unit, private val listState: LazyListState, private val navigateToMemberDetail: (String) -> Unit) {

    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // Padding comes before fillMaxSize, so the box fills the area left inside the scaffold
        // padding. The pull-refresh gesture is attached to the whole box, so a drag anywhere
        // inside it counts.
        Box(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart,
        ) {
            // Branches are tried in order, so loading hides any error, and an error hides the
            // content. A blank or whitespace-only message counts as no error.
            when {
                uiState.isLoading -> CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                )

                // The dialog offers no retry; confirming leaves the screen through navigateBack.
                uiState.errorMessage.isNotBlank() -> ErrorDialog(
                    message = uiState.errorMessage,
                    onConfirm = { navigateBack.invoke() },
                )

                else -> {
                    Column(
                        modifier = Modifier
                            .fillMaxSize(),
                    ) {
                        // If hasInvoices is true but batchInvoicesAggregate is null, the column
                        // stays empty. In that case neither the summary, the list nor the empty
                        // state is drawn.
                        if (uiState.hasInvoices) {
                            // The string resource receives the collected amount first and the
                            // invoiced amount second, both already formatted with currency.
                            uiState.batchInvoicesAggregate?.let { aggregate ->
                                Text(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(Padding.medium)
                                        .testTag("invoicing_members_list_overview_text"),
                                    text = stringResource(
                                        R.string.invoicing_all_members_with_amount,
                                        aggregate.amountCollectedWithCurrency,
                                        aggregate.amountInvoicedWithCurrency,
                                    ),
                                    style = MaterialTheme.typography.bodyLarge.copy(
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    ),
                                )

                                HorizontalDivider()

                                // The scroll state comes from the caller, so the list's position
                                // is held outside this class.
                                LazyColumn(
                                    state = listState,
                                ) {
                                    // Rows are addressed by position with no key. The count and
                                    // the lookup read the same list, so every index is within
                                    // range for that composition.
                                    items(
                                        count = uiState.invoiceRecipientInvoicesAggregates.size

                                    ) { index ->
                                        val item = uiState.invoiceRecipientInvoicesAggregates[index]

                                        // The list item supplies the recipient id on click, and it
                                        // is forwarded unchanged to the navigation callback.
                                        InvoicingRecipientListItem(
                                            invoiceRecipientAggregate = item,
                                            onClick = { invoiceRecipientId ->
                                                navigateToMemberDetail.invoke(invoiceRecipientId)
                                            },
                                        )
                                    }
                                }
                            }
                        } else {
                            // This branch is shown only when hasInvoices is false; the panel fills
                            // the column and sits at the top centre.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .testTag("invoicing_members_list_empty_state_content"),
                                contentAlignment = Alignment.TopCenter,
                            ) {
                                EmptyStateContent(
                                    icon = painterResource(R.drawable.ic_credit_card_rounded_48),
                                    title = stringResource(R.string.invoicing_list_empty_title),
                                    description = stringResource(R.string.invoicing_list_empty_text),
                                )
                            }
                        }
                    }

                    // It is declared after the Column, so it draws above the list in the Box. It
                    // follows isRefreshing, which is separate from isLoading, since isLoading
                    // replaces all content with the spinner.
                    PullRefreshIndicator(
                        refreshing = uiState.isRefreshing,
                        state = pullRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter),
                    )
                }
            }
        }
    }
}
