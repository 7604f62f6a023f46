/*
 * Lays out the team roster screen as a Material 3 scaffold with an app bar, a snackbar host and a
 * menu floating action button around a pull-to-refresh body. The view model, analytics, launcher
 * and state holders all come from the caller and are handed straight down to the helpers.
 */
package com.cyratia.cyratia.features.team.screen

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.features.team.state.TeamRosterState
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.navigation.Router

/**
 * Every state holder is hoisted to the caller, so this composable keeps no state of its own.
 */
@Composable
fun TeamRosterScaffoldContent(
    state: TeamRosterState,
    router: Router,
    onAccount: () -> Unit,
    vm: TeamViewModel,
    snackbarHostState: SnackbarHostState,
    cyraTiaAnalytics: CyraTiaAnalytics,
    context: Context,
    importContactsLauncher: ManagedActivityResultLauncher<String, Boolean>,
    pullRefreshState: PullRefreshState,
    listState: LazyListState,
    isRefreshing: MutableState<Boolean>
) {
    // The app bar and FAB helpers return composable functions that the trailing () calls at once,
    // and the body gets innerPadding so it is not drawn under the bars.
    Scaffold(
        topBar = {
            TeamRosterScreenAppBar(state, router, onAccount, vm)()
        },
        snackbarHost = {
            SnackbarHostContent(snackbarHostState)
        },
        floatingActionButton = {
            TeamRosterScreenMenuFab(state, router, vm, cyraTiaAnalytics, context, importContactsLauncher)()
        }
    ) { innerPadding ->
        RosterPullRefreshContent(
            innerPadding = innerPadding,
            state = state,
            vm = vm,
            pullRefreshState = pullRefreshState,
            listState = listState,
            router = router,
            isRefreshing = isRefreshing
        )
    }
}
