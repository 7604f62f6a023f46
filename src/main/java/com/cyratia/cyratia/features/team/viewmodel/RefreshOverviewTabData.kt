/*
 * Refreshes the team and sports resources behind the overview tab in parallel on the caller's
 * scope, then calls onComplete. invoke only launches this work and returns at once, so callers
 * learn it finished through the callback.
 */
package com.cyratia.cyratia.features.team.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import timber.log.Timber

class RefreshOverviewTabData(
    private val onComplete: () -> Unit,
    private val model: TeamViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            try {
                listOf(
                    async {
                        model.teamRepo.teamResource.forceRefresh(false)
                    },
                    async {
                        model.sportsResource.forceRefresh(false)
                    }
                )
                    .awaitAll()
            } catch (throwable: Throwable) {
                // Errors are logged, not rethrown, so one failed refresh never cancels the
                // caller's scope.
                Timber.e(throwable, "Error refreshing overview tab")
            }
            // Reached whether the refreshes succeed or throw, because the catch above swallows the
            // error.
            onComplete()
        }
    }
}
