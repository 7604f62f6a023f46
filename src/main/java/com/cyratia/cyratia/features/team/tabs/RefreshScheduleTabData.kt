/*
 * Runs the team, prefs and events loads concurrently in the caller's scope and suspends until all
 * three finish, while the events load keeps its own two calls in sequence.
 */
package com.cyratia.cyratia.features.team.tabs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

 suspend fun CoroutineScope.refreshScheduleTabData(model: TeamTabsViewModel) {
        awaitAll(
                async { refreshScheduleTeam(model) },
                async { refreshSchedulePrefs(model) },
                async { refreshScheduleEvents(model) }
        )

}
