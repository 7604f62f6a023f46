/*
 * Draws the body of the due invoices screen, picking one layout for each InvoiceListState branch.
 * Loading shows a centred spinner, Empty shows an empty-state message and Error shows a dialog
 * that closes the screen. Success shows a scrolling column of invoice cards whose pay button first
 * checks connectivity, then opens the pay-now activity through the caller's launcher. The caller
 * owns all shared state here: the refresh flag, the pull-refresh state, the paying guard and the
 * no-internet snackbar flag.
 */
package com.cyratia.cyratia.features.invoices.screen

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.cyratia.cyratia.base.compose.component.EmptyStateContent
import com.cyratia.cyratia.base.compose.component.ErrorDialog
import com.cyratia.cyratia.core.extensions.doAfterConnectivityCheck
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.features.invoices.DueInvoiceCard
import com.cyratia.cyratia.features.invoices.view.DueInvoicesViewModel
import com.cyratia.cyratia.features.invoices.view.InvoiceListState
import com.cyratia.cyratia.features.invoices.view.InvoicePayNowActivityBase
import com.cyratia.cyratia.R
import com.cyratia.ui.theme.Padding

import kotlin.jvm.internal.Ref

// Body of the due invoices screen, drawn inside the scaffold's padding for each list state.
@Composable
internal fun DueInvoicesScreen(
    paddingValues: PaddingValues,
    uiState: InvoiceListState,
    pullRefreshState: PullRefreshState,
    closeScreen: () -> Unit,
    isRefreshing: MutableState<Boolean>,
    viewModel: DueInvoicesViewModel,
    context: Context,
    isPaying: Ref.BooleanRef,
    payNowLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    showNISnackbar: MutableState<Boolean>
) {
    // Each branch draws its whole layout, so a new InvoiceListState subtype needs its own branch
    // here.
    when (uiState) {
        is InvoiceListState.Loading -> {
            // The loading box uses only Padding.medium, not the scaffold's paddingValues, and has
            // no pullRefresh, so the user cannot pull to refresh while loading.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(Padding.medium),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }

        is InvoiceListState.Empty -> {
            // pullRefresh receives drags through nested scrolling, so verticalScroll is what lets
            // this otherwise static empty content trigger a refresh.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .pullRefresh(pullRefreshState)
                    .verticalScroll(rememberScrollState()),
                contentAlignment = Alignment.TopCenter
            ) {
                EmptyStateContent(
                    icon = painterResource(id = R.drawable.ic_calendar_rounded_48),
                    title = stringResource(id = R.string.invoice_list_empty_title),
                    description = stringResource(id = R.string.invoice_list_empty_text)
                )

                // This is declared after the content so it draws on top; its spinning state comes
                // from the caller's isRefreshing, not from this function.
                PullRefreshIndicator(
                    refreshing = isRefreshing.value,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)

                )
            }
        }

        is InvoiceListState.Error -> {
            // The error branch offers no retry: confirming the dialog calls closeScreen.
            ErrorDialog(
                onConfirm = { closeScreen() }
            )
        }

        is InvoiceListState.Success -> {

            // pullRefresh sits on the outer box and the scrolling column inside it passes its
            // overscroll up, so pulling down at the top of the list starts a refresh.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .pullRefresh(pullRefreshState),
                contentAlignment = Alignment.TopStart
            ) {
                // The column scrolls and uses Padding.medium both as its margin and as the gap
                // between cards.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(Padding.medium),
                    verticalArrangement = Arrangement.spacedBy(Padding.medium),
                    horizontalAlignment = Alignment.Start
                ) {
                    // All invoices are composed at once with forEach, not lazily, so a long list
                    // builds every card on each recomposition of this branch.
                    uiState.invoices.forEach { invoice: Invoice ->
                        DueInvoiceCard(
                            invoice = invoice,
                            onPayNowClick = {
                                context.doAfterConnectivityCheck(
                                    connectedAction = {
                                        if (!isPaying.element) {
                                            // The guard is set before launching so a second tap,
                                            // on any card, cannot open a second pay screen. It is
                                            // a plain Ref, not Compose state, so changing it
                                            // causes no recomposition, and nothing in this
                                            // function sets it back to false.
                                            isPaying.element = true
                                            // The pay-now activity gets only this invoice's
                                            // paymentUrl through newBundle, and its result goes to
                                            // the callback the caller attached to payNowLauncher.
                                            // When there is no connection, the notConnectedAction
                                            // sets showNISnackbar instead.
                                            payNowLauncher.launch(
                                                Intent(
                                                    context,
                                                    InvoicePayNowActivityBase::class.java
                                                )
                                                    .putExtras(
                                                        InvoicePayNowActivityBase.newBundle(
                                                            invoice.paymentUrl
                                                        )
                                                    )
                                            )
                                        }
                                    },
                                    notConnectedAction = {
                                        showNISnackbar.value = true
                                    }
                                )
                            },
                            dueDateFormatter = viewModel::getFormattedDueDate
                        )
                    }
                }

                // This indicator is also drawn last so it overlays the card list at the top
                // centre.
                PullRefreshIndicator(
                    refreshing = isRefreshing.value,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }
    }
}
