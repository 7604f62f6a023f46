/*
 * Callable that starts action mode on the view model only when the captured state is not already
 * in action mode.
 */
package com.cyratia.cyratia.features.teamlist.screen

import com.cyratia.cyratia.features.teamlist.TeamListViewModel
import com.cyratia.cyratia.features.teamlist.states.TeamListState

internal class ActionModeToggle(
    private val state: TeamListState,
    private val viewModel: TeamListViewModel
) : () -> Unit {

    override fun invoke() {
        // The state must be the TeamList variant; any other variant makes this cast throw.
        val isInActionMode = (state as TeamListState.TeamList).isInActionMode

        if (!isInActionMode) {
            viewModel.startActionMode()
        }
    }

}
