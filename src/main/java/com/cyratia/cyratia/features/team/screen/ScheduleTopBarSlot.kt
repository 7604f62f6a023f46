package com.cyratia.cyratia.features.team.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.navigation.teamList
import com.cyratia.cyratia.base.navigation.teamMenu
import com.cyratia.cyratia.features.team.state.ScheduleListViewState
import com.cyratia.cyratia.navigation.NavigationAnimations
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.component.ContextualTopAppBar
import com.cyratia.ui.component.NavigationIconType

/**
 * Builds the contextual top app bar for the team schedule screen.
 *
 * Falls back to the loading text while the schedule title is not yet known,
 * and routes the team-list and team-menu actions as modal destinations.
 */
internal class ScheduleTopBarSlot(
    private val state: ScheduleListViewState,
    private val router: Router,
    private val onAccount: () -> Unit,
) {
    /** Renders the top app bar for the team schedule screen. */
    @Composable
    operator fun invoke() {
        // A null title means the schedule hasn't loaded yet, so the loading string shows. Action
        // ids other than the two handled below do nothing.
        ContextualTopAppBar(
            title = state.title ?: stringResource(R.string.global_loading),
            navigationIconType = NavigationIconType.CUSTOM,
            customNavigationIcon = { AvatarContent(state = state, onAccount = onAccount) },
            primaryActions = TeamSchedule.getPrimaryActions(),
            onActionClick = { id ->
                when (id) {
                    "action_select_team" -> {
                        // The team list opens with modal animations instead of a plain push,
                        // matching the team menu.
                        router.navigateTo(
                            destination = teamList(),
                            animations = NavigationAnimations.modalAnimations,
                        )
                    }
                    "action_team_menu" -> {
                        // The team menu uses the same modal animations as the team list.
                        router.navigateTo(
                            destination = teamMenu(),
                            animations = NavigationAnimations.modalAnimations,
                        )
                    }
                }
            },
        )
    }
}
