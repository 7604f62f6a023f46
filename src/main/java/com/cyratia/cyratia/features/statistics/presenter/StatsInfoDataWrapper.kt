/*
 * Fetches the team's statistics and statistic groups in one blocking call and returns them
 * together in a sealed result. getData waits on both loads in order inside runBlocking, statistics
 * first, and turns any throwable from either into Failure.
 */
package com.cyratia.cyratia.features.statistics.presenter

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Statistic
import com.cyratia.cyratia.core.models.snapi.StatisticGroup
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.runBlocking

class StatsInfoDataWrapper(val appSession: AppSession) {

    /**
     * Re-read from the session on every access rather than cached.
     */
    private val teamRepo get() = appSession.userSession().teamSession().teamRepository

    fun getData(refresh: Boolean) = runBlocking {
        try {
            // Team statistics are dropped here; groups come back unfiltered.
            GetDataResult.Success(
                    statistics = teamRepo.statisticsResource.firstSuccessData(forceRefresh = refresh).filter { !it.isTeamStatistic },
                    statisticsGroups = teamRepo.statisticGroupsResource.firstSuccessData(forceRefresh = refresh)
            )
        } catch (e: Throwable) {
            GetDataResult.Failure(e)
        }
    }

    sealed class GetDataResult {
        data class Success(val statistics: List<Statistic>, val statisticsGroups: List<StatisticGroup>) : GetDataResult()
        data class Failure(val throwable: Throwable) : GetDataResult()
    }
}
