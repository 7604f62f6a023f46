/*
 * Serves team and plan lookups to the UI through callbacks, and refreshes team data before the ad
 * context. getTeam and getPlan run in viewModelScope and stop when the ViewModel is cleared, while
 * refreshPlanData runs in GlobalScope and outlives it. Lookup failures reach callers as null.
 */
package com.cyratia.cyratia.features.plans

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.core.advertising.context.AdContextProvider
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.extensions.throwOrElse
import com.cyratia.cyratia.core.models.results.GetPlanResult
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.session.AppSession
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * ViewModel that manages getting team and plan information.
 */
@HiltViewModel
class PlanSelectionViewModel @Inject constructor(
    private val appSession: AppSession,
    private val adContextProvider: AdContextProvider
) : ViewModel() {

    /**
     * Both getters resolve through appSession on every access, so each call uses the session's
     * current repositories.
     */
    private val snapiRepo get() = appSession.snapiRepository
    private val teamRepo get() = appSession.userSession().teamSession().teamRepository

    fun getTeam(onComplete: (Team?) -> Unit) {
        viewModelScope.launch {
            // With forceRefresh = false, already loaded data may satisfy the call. A thrown
            // exception becomes null.
            val team = runCatching { teamRepo.teamResource.firstSuccessOrNullData(forceRefresh = false) }.getOrNull()

            onComplete(team)
        }
    }

    fun getPlan(planId: String, onComplete: (Plan?) -> Unit) {
        viewModelScope.launch {
            val plan = runCatching { snapiRepo.planResource(planId).firstSuccessOrNullData() }.getOrNull()

            onComplete(plan)
        }
    }

    /**
     * Refreshes the team, team plan and preferences, then the ad context.
     *
     * @param onPlanRefreshed the refreshed plan from the backend
     */
    fun refreshPlanData(onPlanRefreshed: (Plan?) -> Unit = {}): Job = GlobalScope.launch(CoroutineExceptionHandler { _, _ -> }) {
        // Without a selected team, onPlanRefreshed is never called and the ad context is not
        // refreshed.
        if (!appSession.hasSelectedTeam()) return@launch
        // The three refreshes run concurrently, and awaitAll throws if any fails. The empty
        // handler swallows that failure, and the ad context refresh is skipped.
        awaitAll(
            async { teamRepo.teamResource.forceRefresh() },
            async {
                // The callback runs on a GlobalScope coroutine, which uses Dispatchers.Default, so
                // it is not on the main thread.
                teamRepo.teamPlanResource.firstSuccessOrNullData(forceRefresh = true).also(onPlanRefreshed)
            },
            async { teamRepo.prefsResource.forceRefresh() }
        )
        adContextProvider.refreshAdContext()
    }

    @Suppress("unused")
    private fun parsePlanResult(result: GetPlanResult): Plan? {
        return result.error.throwOrElse {
            // An empty plans list yields null.
            result.plans.firstOrNull()
        }
    }
}
