/*
 * Composable row that opens the combined schedule for all teams in the list. It shows a fixed
 * title, a description and a calendar icon, followed by a divider. The team ids are collected from
 * the state when the row is tapped, not when it is composed.
 */
package com.cyratia.cyratia.features.teamlist.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.navigation.allTeamSchedule
import com.cyratia.cyratia.features.teamlist.states.TeamListState
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.component.BaseListItem
import com.cyratia.ui.theme.Padding

internal class UpcomingScheduleRow(
    private val router: Router,
    private val state: TeamListState
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val upcomingScheduleTitle = stringResource(id = R.string.team_list_upcoming_schedule_title)
        val upcomingScheduleDescription =
            stringResource(id = R.string.team_list_upcoming_schedule_description)
        val upcomingScheduleLeading = TeamListComposableSingletons.calendarIcon
        // Keyed on router and state, so a new state instance yields a new lambda and the ids sent
        // always match the state it was given.
        val upcomingScheduleOnClick = remember(router, state) {
            {
                // Maps each team list item to its team id. Items for teams a and b give [a, b],
                // and an empty list gives an empty id list. A state that is not TeamList makes the
                // cast throw at click time.
                val teams =
                    (state as TeamListState.TeamList).teamListItems.map { it.team.id }
                router.navigateTo(allTeamSchedule(teamIds = teams))
            }
        }

        BaseListItem(
            title = upcomingScheduleTitle,
            description = upcomingScheduleDescription,
            leadingContent = upcomingScheduleLeading,
            onClick = upcomingScheduleOnClick
        )

        // Adds Padding.medium above the divider only, with no side inset.
        val standardDividerModifier = Modifier.padding(top = Padding.medium)
        Divider(modifier = standardDividerModifier)
    }

}
