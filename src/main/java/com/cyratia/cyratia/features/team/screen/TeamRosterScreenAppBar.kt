/*
 * Wires the roster app bar to screen state and the view model: the title comes from state, while
 * search text and menu selections go straight to the view model.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.team.state.TeamRosterState
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.navigation.Router

internal class TeamRosterScreenAppBar(
    private val state: TeamRosterState,
    private val router: Router,
    private val onAccount: () -> Unit,
    private val vm: TeamViewModel,
) {
    @Composable
    operator fun invoke() {
        TeamRoster.AppBar(
            title = state.title ?: stringResource(id = R.string.global_loading),
            router = router,
            onSearchQueryChange = remember(vm) { { query: String -> vm.setMemberSearchQuery(query) } },
            onMenuItemSelected = remember(vm) { { menu: Int -> vm.setMenuItemSelected(menu) } },
        )
    }
}
