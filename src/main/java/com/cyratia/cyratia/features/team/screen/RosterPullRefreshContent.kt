/*
 * Draws the roster tab's body from a TeamRosterState inside a box that receives the pull gesture.
 * Filter choices go to the view model through setMembersFilter. The highlighted filter comes back
 * through state.selectedFilter, so the menu keeps no selection of its own. Rows and the empty
 * prompt are built by helper objects that are invoked with the list's item scope. The indicator
 * only reads isRefreshing; this function never writes it.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cyratia.cyratia.features.team.state.TeamRosterState
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.component.FilterMenu

/**
 * Body of the roster tab: the filter (everyone, players or non-players), then the member rows, or the
 * empty-roster prompt when there are none, under a pull-to-refresh indicator. A spinner replaces the
 * list while the first load runs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun RosterPullRefreshContent(
    innerPadding: PaddingValues,
    state: TeamRosterState,
    vm: TeamViewModel,
    pullRefreshState: PullRefreshState,
    listState: LazyListState,
    router: Router,
    isRefreshing: MutableState<Boolean>,
) {
    // The pullRefresh modifier sits on the outer box, so pulls anywhere inside the padded area,
    // including over the spinner, are reported to pullRefreshState.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .pullRefresh(pullRefreshState),
    ) {
        // The spinner appears only while loading with nothing to show. For example, isLoading with
        // 12 items already present keeps the list visible, and the pull indicator alone shows the
        // reload.
        if (state.isLoading && state.items.isEmpty()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else Column(Modifier.fillMaxSize()) {
            // The filter choices depend on isNonSportsGroup, and the menu stays above the list
            // whether the list is empty or not.
            FilterMenu(
                filters = TeamRoster.filters(state.isNonSportsGroup),
                onFilterSelected = vm::setMembersFilter,
                selectedFilter = state.selectedFilter,
            )
            LazyColumn(
                state = listState,
                modifier = Modifier.fillMaxSize(),
            ) {
                // The empty prompt is a single item inside the LazyColumn, so it sits in the same
                // scrolling container as the rows would.
                if (state.items.isEmpty()) {
                    item { TeamRosterEmptyState(router)(this) }
                } else {
                    // No key is given, so rows are identified by position, and after a filter
                    // change the list state keeps its offset by index rather than by member.
                    items(count = state.items.size) { index ->
                        RosterItemContent(state.items, router, vm)(this, index)
                    }
                }
            }
        }
        // Drawn last in the Box, so it lies above both the list and the spinner.
        PullRefreshIndicator(
            refreshing = isRefreshing.value,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}
