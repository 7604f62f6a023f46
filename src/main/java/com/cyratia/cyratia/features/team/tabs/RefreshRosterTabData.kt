/*
 * Runs five roster loads concurrently as children of the caller's scope, and suspends until every
 * one finishes.
 */
package com.cyratia.cyratia.features.team.tabs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.refreshRosterTabData(model: TeamTabsViewModel) {
        // awaitAll throws the first failure, so one failed load fails the whole refresh.
        awaitAll(
                async { model.refreshRosterFirst() },
                async { model.refreshRosterSecond() },
                async { refreshRosterPrefs(model) },
                async { refreshRosterUserRoles(model) },
                async { refreshRosterMembers(model) }
        )

}
