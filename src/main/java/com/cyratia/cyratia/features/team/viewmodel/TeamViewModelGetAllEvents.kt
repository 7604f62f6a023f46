/*
 * Both tasks run as children of one coroutineScope, so the call returns only after both finish;
 * with forceRefresh false, both tasks do nothing.
 */
package com.cyratia.cyratia.features.team.viewmodel

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Force-refreshes past and upcoming events in parallel when requested.
 */
internal suspend fun TeamViewModel.getAllEvents(forceRefresh: Boolean) = coroutineScope {
    // If either refresh throws, the scope cancels the other and the error propagates to the
    // caller.
    awaitAll(
            async { if (forceRefresh) pastEventsResource.forceRefresh(false) },
            async { if (forceRefresh) upcomingEventsResource.forceRefresh(false) }
    )
}
