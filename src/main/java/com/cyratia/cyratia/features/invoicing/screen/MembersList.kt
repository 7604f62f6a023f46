/*
 * Connects the members tab to MembersListViewModel and hands the state and callbacks to
 * MembersListScreen.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyratia.cyratia.features.invoicing.viewmodel.MembersListViewModel

/** The members tab of the invoicing list, shown inside its pager page. */
object MembersList {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Screen(onNavigateBack: () -> Unit, onMemberSelected: (String) -> Unit) {
        val viewModel = viewModel<MembersListViewModel>()
        val uiState by viewModel.uiState.collectAsState()
        val listState = rememberLazyListState()
        // The spinner follows uiState.isRefreshing. Pulling calls refreshData, and the indicator
        // stays visible until the view model clears that flag.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = uiState.isRefreshing,
            onRefresh = { viewModel.refreshData() },
        )
        // Builds MembersListScreen and invokes it at once with zero padding.
        MembersListScreen(pullRefreshState, uiState, onNavigateBack, listState, onMemberSelected)(PaddingValues())
    }
}
