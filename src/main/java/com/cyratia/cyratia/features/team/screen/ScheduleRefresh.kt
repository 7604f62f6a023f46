/*
 * Sets isRefreshing to true, then asks the view model to refresh the schedule tab data, and clears
 * the flag in the completion callback.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.runtime.MutableState

import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel

internal suspend fun refreshScheduleTab(
    vm: TeamViewModel,
    isRefreshing: MutableState<Boolean>,
) {
    isRefreshing.value = true
    vm.refreshScheduleTabData {
        isRefreshing.value = false
    }
}
