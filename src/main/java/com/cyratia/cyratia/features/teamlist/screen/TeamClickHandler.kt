/*
 * Click handler for a team row. In action mode, a click toggles that team's selection. Otherwise
 * it reports the selection to the view model. It then makes the team's destination the new
 * navigation root or, when there is no destination, opens the role selection dialog for that team
 * id.
 */
package com.cyratia.cyratia.features.teamlist.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import com.cyratia.cyratia.features.teamlist.TeamListViewModel
import com.cyratia.cyratia.features.teamlist.model.TeamListItem
import com.cyratia.cyratia.features.teamlist.states.TeamListState
import com.cyratia.cyratia.navigation.Router

internal class TeamClickHandler(
    private val state: TeamListState,
    private val viewModel: TeamListViewModel,
    private val teamListItem: TeamListItem,
    private val scope: LazyItemScope,
    private val router: Router,
    private val selectRoleTeamId: MutableState<String>,
    private val selectRoleDialogVisible: MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(teamId: String) {
        // The state must be the TeamList variant; any other variant makes this cast throw.
        val isInActionMode = (state as TeamListState.TeamList).isInActionMode

        if (isInActionMode) {
            viewModel.toggleTeam(teamId)
        } else {
            viewModel.teamSelected()

            val destination = teamListItem.destination

            if (destination != null) {
                router.newRoot(destination)
            } else {
                // The team id is stored before the dialog flag is raised, so the dialog has the id
                // to read when it becomes visible.
                selectRoleTeamId.value = teamId
                selectRoleDialogVisible.value = true
            }
        }
    }

}
