/*
 * Runs the hoyle cards refresh and the plan and resources refresh at the same time in the caller's
 * scope, and waits for both to finish.
 */
package com.cyratia.cyratia.features.team.viewmodel

import com.cyratia.cyratia.lumberjack.Lumberjack
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadPlanAndAdState(
    forceRefresh: Boolean,
    viewModel: TeamViewModel
) {
    try {
        awaitAll(
            async { planAndAdStateHoyleCardsRefresh(forceRefresh, viewModel) },
            async { planAndAdStateResourcesRefresh(forceRefresh, viewModel)}
        )
    } catch (error: Throwable) {
        Lumberjack().log("Error refreshing plan and state", error, TeamViewModel::class.simpleName)
    }
}
