/*
 * Renders the team overview screen as a scaffold with a top bar, a snackbar slot and a floating
 * menu button, plus a body that shows a spinner, a card list or an empty-state row depending on
 * the overview state. The body supports pull-to-refresh. The manual empty-state refresh and the
 * pull indicator share the isRefreshing flag, and both read and write it. List scrolling is passed
 * to the top bar's scroll behavior through nested scrolling.
 */
package com.cyratia.cyratia.features.team.screen

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.base.navigation.AppDeeplinkResolver
import com.cyratia.cyratia.features.team.state.OverviewViewState
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.theme.Padding

import kotlinx.coroutines.CoroutineScope

/**
 * TopBarContent, SnackbarSlot, MenuFabContent and OverviewCardItemContent each return a function
 * that is invoked at once, so most parameters here are only forwarded into those calls.
 */
@OptIn(ExperimentalMaterial3Api::class)
@ExperimentalMaterialApi
@Composable
internal fun TeamHomeScreenScaffold(
    scrollBehavior: TopAppBarScrollBehavior,
    state: OverviewViewState,
    router: Router,
    onAccount: () -> Unit,
    snackbarHostState: SnackbarHostState,
    cyraTiaAnalytics: CyraTiaAnalytics,
    model: TeamViewModel,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    pullRefreshState: PullRefreshState,
    listState: LazyListState,
    shouldShowOutageBanner: Boolean,
    shouldDismissNpsSurvey: State<Boolean?>,
    resolver: AppDeeplinkResolver,
    context: Context,
    isRefreshing: MutableState<Boolean>,
) {

    // The nested scroll connection lets scrolling in the lazy list collapse or expand the top bar
    // as scrollBehavior decides.
    Scaffold(
        modifier = Modifier.nestedScroll(
            scrollBehavior.nestedScrollConnection
        ),
        topBar = {
            TopBarContent(
                state = state,
                router = router,
                onAccount = onAccount,
            )()
        },
        snackbarHost = { SnackbarSlot(snackbarHostState = snackbarHostState)() },
        floatingActionButton = {
            MenuFabContent(
                state = state,
                analytics = cyraTiaAnalytics,
                router = router,
                model = model,
                scope = scope,
                sheetState = sheetState,
            )()
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            // Branch order matters: the second condition relies on the first having already taken
            // the loading-with-no-items case.
            when {
                // This is a first load with nothing to show yet, so only a centered spinner
                // appears.
                state.isLoading && state.items.isEmpty() -> {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                    )
                }

                // This branch is reached only when items are non-empty. For example, loading with
                // 3 items or idle with 3 items both render the list, so existing cards stay
                // visible during a reload.
                state.isLoading || state.items.isNotEmpty() -> {
                    LazyColumn(
                        state = listState,
                        contentPadding = PaddingValues(Padding.medium),
                        verticalArrangement = Arrangement.spacedBy(Padding.mediumLarge),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier.fillMaxSize()
                    ) {

                        // The outage banner is added as the first list entry, above every card, so
                        // it scrolls with them.
                        if (shouldShowOutageBanner) {
                            item {
                                StatusOutageBanner()
                            }
                        }

                        // Each card builder gets the whole items list and its index, not the
                        // single item, and is invoked with this LazyItemScope as receiver.
                        itemsIndexed(state.items) { index, item ->
                            OverviewCardItemContent(
                                items = state.items,
                                analytics = cyraTiaAnalytics,
                                router = router,
                                shouldDismissNpsSurvey = shouldDismissNpsSurvey,
                                viewModel = model,
                                coroutineScope = scope,
                                appDeeplinkResolver = resolver,
                                context = context,
                            )(this, index)
                        }
                    }
                }

                else -> {
                    // Nothing loaded: let the user trigger a manual refresh
                    TeamHome.EmptyHomeCardRow(onClick = {
                        isRefreshing.value = true
                        model.refreshOverviewTabData {
                            // The flag is cleared only when the view model runs this completion
                            // callback, so the pull indicator keeps showing until then.
                            isRefreshing.value = false
                        }
                    })
                }
            }

            // This indicator is declared after the content so it draws on top of it. It follows
            // the shared isRefreshing flag, not state.isLoading.
            PullRefreshIndicator(
                isRefreshing.value, pullRefreshState, Modifier.align(Alignment.TopCenter)
            )

            // This spinner is drawn last in the box, so it overlays whichever branch rendered
            // above while invoice-creation data loads.
            if (state.isLoadingCreateInvoiceData) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
