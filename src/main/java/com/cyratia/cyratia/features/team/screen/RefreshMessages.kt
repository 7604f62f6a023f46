/*
 * Runs a messages tab refresh while raising a refreshing flag.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.runtime.MutableState
import com.cyratia.cyratia.features.team.viewmodel.TeamMessagesViewModel

internal suspend fun refreshMessages(
    vm: TeamMessagesViewModel,
    isRefreshing: MutableState<Boolean>
) {
    isRefreshing.value = true

    try {
        vm.refreshMessagesTabData {
            isRefreshing.value = false
        }
    } finally {
        // finally clears the flag even if the refresh throws or is cancelled.
        isRefreshing.value = false
    }
}
