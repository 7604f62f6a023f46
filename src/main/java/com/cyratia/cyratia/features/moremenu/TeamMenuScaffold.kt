/*
 * Lays out the team menu screen as a Material 3 scaffold, with a top bar that reacts to scrolling
 * and a pull-to-refresh body. The class holds what its caller supplies. When invoked during
 * composition, it passes the router to the bar and every value, router included, to the content.
 */
package com.cyratia.cyratia.features.moremenu

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.navigation.Router
import kotlin.jvm.internal.Ref

/**
 * Constructor values are fixed for each instance, so a new uiState reaches the screen only through
 * a new instance.
 */
internal class TeamMenuScaffold(
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val router: Router,
    private val isPullRefreshing: Ref.BooleanRef,
    private val pullToRefreshState: PullToRefreshState,
    private val vm: TeamMenuViewModel,
    private val uiState: TeamMenuState,
    private val listState: LazyListState,
    private val cyraTiaAnalytics: CyraTiaAnalytics
) {
    /**
     * As an operator, an instance can be called like a function, for example teamMenuScaffold(),
     * from another composable.
     */
    @Composable
    operator fun invoke() {
        // Putting nestedScroll on the whole scaffold lets the list's scrolling drive
        // scrollBehavior, which moves the top bar.
        Scaffold(
            modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = { TeamMenuScreenTopBar(scrollBehavior, router) },
            content = { innerPadding ->
                TeamMenuPullRefreshContent(
                    innerPadding,
                    isPullRefreshing,
                    pullToRefreshState,
                    vm,
                    uiState,
                    router,
                    listState,
                    cyraTiaAnalytics
                )
            }
        )
    }
}
