/*
 * Fetches the current team role and the team's statistics in one blocking call and returns both in
 * a sealed result, or Failure with the first throwable raised.
 */
package com.cyratia.cyratia.features.statistics.presenter

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Statistic
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.runBlocking

class StatsTabDataWrapper(val appSession: AppSession) {

    private val teamRepo get() = appSession.userSession().teamSession().teamRepository
    /**
     * Builds a new RoleProvider on every access, so no provider state survives between calls.
     */
    private val roleProvider get() = RoleProvider(appSession.userSession())

    fun getData(refresh: Boolean, roleId: String) = runBlocking {
        try {
            // The role is loaded before the statistics; unlike the info wrapper, team statistics
            // are kept.
            GetDataResult.Success(
                    role = roleProvider.getCurrentRole(forceRefresh = refresh),
                    statistics = teamRepo.statisticsResource.firstSuccessData(forceRefresh = refresh)
            )
        } catch (e: Throwable) {
            GetDataResult.Failure(e)
        }
    }

    sealed class GetDataResult {
        data class Success(val role: TeamRole, val statistics: List<Statistic>) : GetDataResult()
        data class Failure(val throwable: Throwable) : GetDataResult()
    }
}
