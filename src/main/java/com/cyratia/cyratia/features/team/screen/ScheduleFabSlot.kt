package com.cyratia.cyratia.features.team.screen

import androidx.compose.runtime.Composable
import com.cyratia.cyratia.base.navigation.createEvent
import com.cyratia.cyratia.base.navigation.createGame
import com.cyratia.cyratia.features.team.state.ScheduleListViewState
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.component.MenuFab

/**
 * Floating action button slot for the team schedule screen.
 *
 * The menu exposes the Game/Event creation actions scoped to the current
 * team. Renders nothing when the user lacks `canManageTeam` rights.
 */
internal class ScheduleFabSlot(
    private val state: ScheduleListViewState,
    private val router: Router,
    private val vm: TeamViewModel,
) {
    /** Renders the schedule FAB when [state] has manage rights, otherwise no-op. */
    @Composable
    operator fun invoke() {
        // Without manage rights no FAB is composed, so neither create route can be reached from
        // here.
        if (state.canManageTeam) {
            // The menu entries depend on whether the team is a non-sport group.
            MenuFab(
                menuItems = TeamSchedule.menuItems(state.isNonSportGroup),
                onItemClicked = { menuItem ->
                    // Menu item 0 creates a game, 1 creates an event.
                    when (menuItem.id) {
                        // Ids must follow the order of TeamSchedule.menuItems; any other id does
                        // nothing.
                        0 ->
                            router.navigateTo(
                                createGame(
                                    teamId = vm.teamId,
                                    roleId = vm.roleId,
                                ),
                            )
                        // Both create routes take the view model's current team and role ids.
                        1 ->
                            router.navigateTo(
                                createEvent(
                                    teamId = vm.teamId,
                                    roleId = vm.roleId,
                                ),
                            )
                    }
                },
            )
        }
    }
}
