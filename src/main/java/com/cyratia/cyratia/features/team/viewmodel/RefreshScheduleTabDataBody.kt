/*
 * Refreshes the schedule tab by starting three loads at once and waiting for all of them. If any
 * load fails, the error is logged and onComplete is still called.
 */
package com.cyratia.cyratia.features.team.viewmodel

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

internal suspend fun TeamViewModel.refreshScheduleTabDataBody(onComplete: () -> Unit) = coroutineScope {
    runCatching {
        awaitAll(
                async { RefreshScheduleTeamResource(this@refreshScheduleTabDataBody)() },
                async { teamRepo.prefsResource.forceRefresh(false) },
                async {
                    // Inside this branch, events load before member availabilities, one after the
                    // other.
                    getAllEvents(true)
                    getMemberAvailabilities(true)
                }
            )
    }.onFailure {
        Timber.e(it, "Error refreshing schedule tab")
    }
    onComplete()
}
