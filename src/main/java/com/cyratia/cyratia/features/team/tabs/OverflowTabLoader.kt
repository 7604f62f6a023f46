/*
 * Refreshes team, prefs and plan concurrently, then returns the ad context from the user session.
 */
package com.cyratia.cyratia.features.team.tabs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class OverflowTabLoader(private val model: TeamTabsViewModel) {

  suspend operator fun invoke(scope: CoroutineScope): Any? {
    listOf(
      scope.async { model.teamRepo.team(true) },
      scope.async { model.teamRepo.prefs(true) },
      scope.async { model.getPlan(true) },
    ).awaitAll()

    // Reached only after all three fetches succeed; their results are discarded.
    return model.appSession.userSession().adRepository.adContext()
  }
}
