/*
 * Renders the team menu screen body inside a pull-to-refresh container. It switches between a
 * spinner, an error dialog and a list of menu rows with an optional ad below. A pull sets the
 * shared isPullRefreshing flag and asks the view model to reload, and the same flag drives the
 * indicator. Content rows navigate through the router and log their clicks, and the registration
 * insurance row reports a view event when it is composed.
 */
package com.cyratia.cyratia.features.moremenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cyratia.android.mojito.library.ui.GenericErrorDialog
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.base.compose.component.Advertisement
import com.cyratia.cyratia.base.compose.model.TeamMenuItem
import com.cyratia.cyratia.core.advertising.request.AdRequest
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.component.IconWithBadgeListItem
import com.cyratia.ui.theme.Padding
import kotlin.jvm.internal.Ref

/**
 * Which branch it shows depends only on uiState. The caller owns isPullRefreshing, listState and
 * pullToRefreshState, so scroll position and pull progress survive across calls.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun TeamMenuPullRefreshContent(
    padding: PaddingValues,
    isPullRefreshing: Ref.BooleanRef,
    pullToRefreshState: PullToRefreshState,
    vm: TeamMenuViewModel,
    uiState: TeamMenuState,
    router: Router,
    listState: LazyListState,
    cyraTiaAnalytics: CyraTiaAnalytics,
) {
    // The flag is set to true before loadData(pullRefresh = true) is called, so the indicator
    // reads it as refreshing from the moment the pull is released.
    PullToRefreshBox(
        isRefreshing = isPullRefreshing.element,
        onRefresh = {
            isPullRefreshing.element = true
            vm.loadData(pullRefresh = true)
        },
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues = padding),
        state = pullToRefreshState,
        indicator = { pullToRefreshIndicator(pullToRefreshState, isPullRefreshing) }
    ) {
        // Each TeamMenuState subtype maps to exactly one branch. The box still accepts pulls in
        // the Loading and Error states.
        when (uiState) {
            is TeamMenuState.Loading -> {
                // align comes from the BoxScope that PullToRefreshBox provides, which centres the
                // spinner in the whole padded area.
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
            is TeamMenuState.Error -> {
                // Dismissing the dialog calls router.back, so an error leaves the screen rather
                // than offering a retry here.
                GenericErrorDialog(
                    onDismiss = router::back
                )
            }
            is TeamMenuState.Success -> {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // weight(1f) gives the list only the height left after the ad is measured, so
                    // the ad stays pinned at the bottom instead of being pushed off screen.
                    LazyColumn(
                        modifier = Modifier.weight(1f).fillMaxSize(),
                        state = listState,
                    ) {
                        // Each row is either a Content row, drawn as an icon list item, or a
                        // Header, drawn as a padded divider.
                        items(
                            items = uiState.items
                        ) { item ->
                            when(item) {
                                is TeamMenuItem.Content -> {
                                    // Runs once while the registration insurance entry is shown
                                    item.destination?.key?.takeIf { it == "registrationInsurance" }?.let {
                                        // With a constant key, the effect does not restart on
                                        // recomposition. It runs again only if the row leaves
                                        // composition and comes back, for example after being
                                        // scrolled out of the lazy list.
                                        LaunchedEffect(null) {
                                            registrationInsuranceEffect(cyraTiaAnalytics, vm)
                                        }
                                    }

                                    // The title prefers the literal title string and falls back to
                                    // the string resource. It is null when neither is set.
                                    IconWithBadgeListItem(
                                        iconUrl = item.leftIconUrl,
                                        iconResId = item.leftIconDrawable,
                                        iconTint = MaterialTheme.colorScheme.primary,
                                        title = item.title ?: item.titleResId?.let { stringResource(it) },
                                        description = item.subTitle,
                                        badge = item.badgeCopy,
                                        onClick = contentClick(item, cyraTiaAnalytics, vm, router)
                                    )
                                }
                                is TeamMenuItem.Header ->
                                    HorizontalDivider(
                                        modifier = Modifier.padding(horizontal = Padding.medium)
                                    )
                            }
                        }
                    }
                    // The ad is shown only when the success state carries an ad context and that
                    // context's canDisplayAds check passes. It is centred horizontally under the
                    // list.
                    uiState.adContext?.let { aContext ->
                        if (aContext.canDisplayAds(7)) {
                            Advertisement(
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally),
                                adContext = aContext,
                                adRequest = AdRequest.OverflowMenuAdRequest
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The pull indicator, pinned to the top centre of the refresh box and following isPullRefreshing.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun BoxScope.pullToRefreshIndicator(
    pullToRefreshState: PullToRefreshState,
    isPullRefreshing: Ref.BooleanRef,
) {
    // This reads the same flag as the box, so the indicator and the box agree on whether a refresh
    // is in progress.
    PullToRefreshDefaults.Indicator(
        state = pullToRefreshState,
        isRefreshing = isPullRefreshing.element,
        modifier = Modifier.align(Alignment.TopCenter)
    )
}

/**
 * Reports that the registration insurance entry was viewed.
 */
private fun registrationInsuranceEffect(cyraTiaAnalytics: CyraTiaAnalytics, vm: TeamMenuViewModel) {
    // The provider is read from the view model at the moment the effect runs.
    cyraTiaAnalytics.registrationInsuranceViewed(vm.registrationInsuranceProvider)
}

/**
 * Navigates to the row's destination, if any, and then logs the click.
 */
private fun contentClick(
    item: TeamMenuItem.Content,
    cyraTiaAnalytics: CyraTiaAnalytics,
    vm: TeamMenuViewModel,
    router: Router,
): () -> Unit = {
    item.destination?.let {
        // A row without a destination does not navigate, but its click is still logged on the next
        // line.
        router.navigateTo(it, item.destinationAnimations)
    }
    TeamMenu.logTeamMenuItemClickedEvent(item, cyraTiaAnalytics, vm)
}
