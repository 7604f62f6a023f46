/*
 * Draws one team row of a lazy list from a TeamListItem and the TeamList state. A long click goes
 * to an action-mode toggle, and a click goes to a handler that also gets the shared role-dialog
 * states. Both handlers are remembered, so they are rebuilt only when their keys change. A divider
 * follows every row except the last team.
 */
package com.cyratia.cyratia.features.teamlist.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cyratia.cyratia.base.compose.component.TeamListItemRow
import com.cyratia.cyratia.features.teamlist.TeamListViewModel
import com.cyratia.cyratia.features.teamlist.model.TeamListItem
import com.cyratia.cyratia.features.teamlist.states.TeamListState
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.theme.Padding

internal class TeamItemRow(
    private val items: List<Any?>,
    private val state: TeamListState,
    private val viewModel: TeamListViewModel,
    private val router: Router,
    private val selectRoleTeamId: MutableState<String>,
    private val selectRoleDialogVisible: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Throws ClassCastException if the item at this index is not a TeamListItem.
        val item = items[index] as TeamListItem
        val team = item.team

        // animateItem needs the LazyItemScope, so the modifier is built from the scope passed in;
        // action mode comes from the state and selection from the item.
        TeamListItemRow(
            name = team.name,
            teamLogoThumbLink = team.teamLogoThumbLink,
            teamId = team.id,
            modifier = with(itemScope) { Modifier.animateItem() },
            sport = item.sport,
            preference = item.teamsPreference,
            badgeCount = item.badgeCount,
            isInActionMode = (state as TeamListState.TeamList).isInActionMode,
            isSelected = item.isSelected,
            onLongClick = remember(state, viewModel) {
                ActionModeToggle(state, viewModel)
            },
            onClick = remember(state, viewModel, item, router, itemScope) {
                // The two dialog states are not remember keys, so passing different state objects
                // alone does not rebuild the handler.
                TeamClickHandler(
                    state,
                    viewModel,
                    item,
                    itemScope,
                    router,
                    selectRoleTeamId,
                    selectRoleDialogVisible
                )
            }
        )
        // The last index comes from the state's teamListItems; with 4 teams, only index 3 gets no
        // divider.
        if (index < (state as TeamListState.TeamList).teamListItems.lastIndex) {
            Divider(
                modifier = Modifier.padding(
                    horizontal = Padding.medium
                )
            )
        }
    }
}
