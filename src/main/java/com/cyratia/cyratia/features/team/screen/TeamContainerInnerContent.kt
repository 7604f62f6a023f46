/*
 * Lays out the body of the team container below its scaffold: it applies the scaffold's inner
 * padding without the top inset, then shows either an info banner or one of five tab screens. The
 * banner appears while the session-initialisation error flag is true, and the selected nav item
 * index picks the tab otherwise. Every tab receives the same router and snackbar host state, plus
 * an account callback that calls openAccountDrawer with the shared scope, error flag and drawer
 * state. The flag, index and preselected discover tab are State objects read during composition,
 * so any change to them recomposes this content.
 */
package com.cyratia.cyratia.features.team.screen

import com.cyratia.cyratia.features.team.screen.TeamContainer.openAccountDrawer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.platform.LocalLayoutDirection
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.navigation.teamList
import com.cyratia.cyratia.features.contentlibrary.ContentLibrary
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.component.Banner
import com.cyratia.ui.model.BannerSentiment
import com.cyratia.ui.theme.Spacing
import kotlinx.coroutines.CoroutineScope

/**
 * Holds what the body needs as constructor fields, so the composable invoke only takes the
 * padding. It keeps no state of its own beyond the State and MutableIntState references it is
 * handed.
 */
@Suppress("LongParameterList")
internal class TeamContainerInnerContent(
    private val router: Router,
    private val showTeamSessionRepositoryInitializationError: State<Boolean>,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val snackbarHostState: SnackbarHostState,
    private val vm: TeamViewModel,
    private val selectedNavItemIndex: MutableIntState,
    private val preselectedDiscoverTabId: State<String?>,
) {

    /**
     * Declared as the invoke operator so an instance can be called like a composable function, for
     * example content(innerPadding).
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Keep the start, end and bottom insets; the top one is dropped.
        val contentPadding = PaddingValues(
            start = innerPadding.calculateStartPadding(LocalLayoutDirection.current),
            end = innerPadding.calculateEndPadding(LocalLayoutDirection.current),
            bottom = innerPadding.calculateBottomPadding(),
        )
        // Consuming the same start, end and bottom values stops inset-aware descendants from
        // adding them a second time. The top inset is neither applied nor consumed here. For
        // example, innerPadding of top 64dp and bottom 80dp yields only an 80dp bottom padding.
        Box(
            modifier = Modifier
                .padding(contentPadding)
                .consumeWindowInsets(contentPadding)
                .fillMaxSize(),
        ) {
            // The error check comes before the tab selection, so while the flag is true no tab
            // screen is composed, whatever index is selected.
            if (showTeamSessionRepositoryInitializationError.value) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    Banner(
                        sentiment = BannerSentiment.Info,
                        title = stringResource(
                            R.string.team_container_inactive_team_session_error_message,
                        ),
                        modifier = Modifier
                            .padding(
                                Spacing.spacing2,
                            )
                            .clickable {
                                // Tapping the banner passes the team list destination to
                                // router.newRoot; it is the only clickable element in the error
                                // state.
                                router.newRoot(teamList())
                            },
                        trailingIcon = ImageVector.vectorResource(R.drawable.ic_arrow_right_24dp),
                    )
                }
            } else {
                // Indices 0 to 4 map to Home, Schedule, Roster, Messages and the content library.
                // This when is a statement with no else branch, so any other index composes
                // nothing inside the box.
                when (selectedNavItemIndex.intValue) {
                    0 -> {
                        // The screens name the account callback differently (onNavigationClick,
                        // onAccount, openAccountsButtonCallback), but each one makes the same
                        // openAccountDrawer call.
                        TeamHome.Screen(
                            router = router,
                            onNavigationClick = {
                                openAccountDrawer(
                                    scope,
                                    showTeamSessionRepositoryInitializationError,
                                    drawerState,
                                )
                            },
                            snackbarHostState = snackbarHostState,
                        )
                    }

                    1 -> {
                        TeamSchedule.Screen(
                            router = router,
                            onAccount = {
                                openAccountDrawer(
                                    scope,
                                    showTeamSessionRepositoryInitializationError,
                                    drawerState,
                                )
                            },
                            snackbarHostState = snackbarHostState,
                        )
                    }

                    2 -> {
                        TeamRoster.Screen(
                            router = router,
                            onAccount = {
                                openAccountDrawer(
                                    scope,
                                    showTeamSessionRepositoryInitializationError,
                                    drawerState,
                                )
                            },
                            snackbarHostState = snackbarHostState,
                        )
                    }

                    3 -> {
                        TeamMessages.Screen(
                            router = router,
                            openAccountsButtonCallback = {
                                openAccountDrawer(
                                    scope,
                                    showTeamSessionRepositoryInitializationError,
                                    drawerState,
                                )
                            },
                            snackbarHostState = snackbarHostState,
                        )
                    }

                    4 -> {
                        // Only the content library receives the preselected tab id and the team
                        // view model. The id is read from State here, so a change recomposes this
                        // branch, and a null value is passed through unchanged.
                        ContentLibrary.Screen(
                            router = router,
                            onAccount = {
                                openAccountDrawer(
                                    scope,
                                    showTeamSessionRepositoryInitializationError,
                                    drawerState,
                                )
                            },
                            snackbarHostState = snackbarHostState,
                            preselectedTabId = preselectedDiscoverTabId.value,
                            teamViewModel = vm,
                        )
                    }
                }
            }
        }
    }
}
