package com.cyratia.cyratia.base.compose.component.collapsible.pullRefresh

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshDefaults
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.material.pullrefresh.PullRefreshIndicator as MaterialPullRefreshIndicator

/** Pull-to-refresh state for content that sits under a collapsible top app bar. */
@OptIn(ExperimentalMaterialApi::class)
typealias CollapsedPullRefreshState = PullRefreshState

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberCollapsedPullRefreshState(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    refreshThreshold: Dp = PullRefreshDefaults.RefreshThreshold,
): CollapsedPullRefreshState = rememberPullRefreshState(
    refreshing = refreshing,
    onRefresh = onRefresh,
    refreshThreshold = refreshThreshold,
)

/**
 * Pull-to-refresh that only starts once the collapsible top app bar above is fully expanded
 * ([collapsedFraction] 0); until then a downward drag first expands the bar.
 */
@OptIn(ExperimentalMaterialApi::class)
fun Modifier.collapsedPullRefresh(
    collapsedFraction: Float,
    state: CollapsedPullRefreshState,
): Modifier = pullRefresh(state, enabled = collapsedFraction == 0f)

/** The refresh indicator for [CollapsedPullRefreshState]. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefreshIndicator(
    refreshing: Boolean,
    state: CollapsedPullRefreshState,
    modifier: Modifier = Modifier,
) {
    MaterialPullRefreshIndicator(refreshing = refreshing, state = state, modifier = modifier)
}
