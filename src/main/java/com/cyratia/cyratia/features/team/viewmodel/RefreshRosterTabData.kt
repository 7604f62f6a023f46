/*
 * Refreshes the roster tab's data (team, sports, team prefs, user roles and members) as five
 * parallel async jobs on the caller's scope, then calls onComplete. invoke launches the work and
 * returns at once. Failures are logged, not rethrown.
 */
package com.cyratia.cyratia.features.team.viewmodel

import com.cyratia.cyratia.lumberjack.Lumberjack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class RefreshRosterTabData(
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
                    },
                    async {
                        model.teamRepo.prefsResource.forceRefresh(false)
                    },
                    async {
                        model.userRepo.userRoles(false)
                    },
                    async {
                        // This job runs its steps in order: the owner e-mail lookup starts only
                        // after the members refresh has finished.
                        model.membersResource.forceRefresh(false)
                        model.getOwnerEmailAddresses(true)
                    }
                )
                    .awaitAll()
            } catch (throwable: Throwable) {
                // A failure in any of the five jobs lands here, after awaitAll rethrows it.
                Lumberjack().log(
                    "Error refreshing roster tab",
                    throwable,
                    tag = TeamViewModel::class.simpleName
                )
            }
            // Reached on both success and failure, because the catch swallows the error.
            onComplete()
        }
    }
}
