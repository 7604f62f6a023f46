/*
 * Loads events, hoyle cards and member availabilities as three parallel jobs, then waits for all
 * of them.
 */
package com.cyratia.cyratia.features.team.tabs

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun TeamTabsViewModel.loadEvents(forceRefresh: Boolean) {
    coroutineScope {
        val eventsDeferred = async {
            // Events are fetched before availabilities, one after the other, inside this job.
            getAllEvents(forceRefresh)
            getMemberAvailabilities(forceRefresh)
        }

        val hoyleDeferred = async {
            teamRepo.hoyleCards(forceRefresh)
        }

        val refreshAvailabilityDeferred = async {
            // On a forced refresh, availabilities are requested again with forceRefresh false, in
            // parallel with the first job; otherwise this job does nothing.
            if (forceRefresh) {
                getMemberAvailabilities(false)
            }
        }

        awaitAll(eventsDeferred, hoyleDeferred, refreshAvailabilityDeferred)
    }
}
