/*
 * Lays out the member overview screen as a Material 3 Scaffold, filling its top bar, snackbar host
 * and body slots with member-overview composables. The same scrollBehavior, uiState, onClose
 * callback and isDataUpdated holder go to both the top bar and the body, so both work from one
 * shared state. Only the body gets the view model, the invoice detail launcher, the pull-refresh
 * state and the refreshing flag, and the result of its call is invoked with the Scaffold's inner
 * padding.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.cyratia.cyratia.base.compose.component.collapsible.pullRefresh.CollapsedPullRefreshState
import com.cyratia.cyratia.base.compose.component.collapsible.topbar.TopAppBarScrollBehavior
import com.cyratia.cyratia.features.invoicing.state.MemberOverviewState
import com.cyratia.cyratia.features.invoicing.viewmodel.MemberOverviewViewModel
import kotlin.jvm.internal.Ref

/**
 * Holds no state of its own; every value is hoisted by the caller and only routed to slots.
 * Because isDataUpdated is a Ref.BooleanRef passed by reference, a value written through one slot
 * is seen by the other.
 */
@Composable
internal fun MemberOverviewScreenContent(
    scrollBehavior: TopAppBarScrollBehavior,
    uiState: MemberOverviewState,
    onClose: (Boolean) -> Unit,
    isDataUpdated: Ref.BooleanRef,
    snackBarHostState: SnackbarHostState,
    pullRefreshState: CollapsedPullRefreshState,
    invoiceDetailLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    viewModel: MemberOverviewViewModel,
    isRefreshingState: MutableState<Boolean>
) {
    // The nestedScroll modifier forwards scroll events from the body to the connection of
    // scrollBehavior, which the top bar slot also receives.
    Scaffold(
        modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .semantics {
                // Set on the Scaffold's modifier, so it covers the whole screen subtree and
                // exposes test tags as resource ids to UI automation tools.
                testTagsAsResourceId = true
            },
        topBar = {
            MemberOverviewAppBarSlot(
                uiState = uiState,
                scrollBehavior = scrollBehavior,
                onClose = onClose,
                isDataUpdated = isDataUpdated
            )
        },
        snackbarHost = {
            MemberOverviewSnackbarSlot(
                snackBarHostState = snackBarHostState
            )
        },
        content = { innerPadding ->
            MemberOverviewContent(
                scrollBehavior = scrollBehavior,
                pullRefreshState = pullRefreshState,
                uiState = uiState,
                invoiceDetailLauncher = invoiceDetailLauncher,
                context = context,
                viewModel = viewModel,
                onClose = onClose,
                isDataUpdated = isDataUpdated,
                isRefreshing = isRefreshingState
            )(innerPadding)
        }
    )
}
