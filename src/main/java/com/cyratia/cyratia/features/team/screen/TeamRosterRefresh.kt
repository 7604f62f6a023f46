/*
 * Drives a roster-tab refresh through a shared refreshing flag.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.runtime.MutableState
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel

internal suspend fun refreshRosterTab(
    vm: TeamViewModel,
    isRefreshing: MutableState<Boolean>,
) {
    isRefreshing.value = true
    // The flag clears only when the view model invokes this callback.
    vm.refreshRosterTabData {
        isRefreshing.value = false
    }
}
