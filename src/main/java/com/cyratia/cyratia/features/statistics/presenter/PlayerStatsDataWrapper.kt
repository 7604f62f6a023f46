/*
 * Loads everything the player statistics screen needs in one blocking call. The current role is
 * resolved first. Then seven repository resources and the role-filtered statistics are fetched
 * concurrently, and the results are bundled into a Success. Any exception turns the whole load
 * into a Failure, so callers never get partial data.
 */
package com.cyratia.cyratia.features.statistics.presenter

import com.cyratia.cyratia.core.data.repository.EventRepository
import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.EventStatistic
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.MemberStatistic
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Statistic
import com.cyratia.cyratia.core.models.snapi.StatisticGroup
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking

class PlayerStatsDataWrapper(val appSession: AppSession) {
    /**
     * Each access walks the session chain again, so the repositories come from whatever team
     * session is current at call time.
     */
    private val teamRepo: TeamRepository
        get() = appSession.userSession().teamSession().teamRepository

    private val memberRepo: MemberRepository
        get() = appSession.userSession().teamSession().memberRepository

    private val eventRepo: EventRepository
        get() = appSession.userSession().teamSession().eventRepository

    /**
     * A new RoleProvider is built on every access, bound to the current user session.
     */
    private val roleProvider: RoleProvider
        get() = RoleProvider(appSession.userSession())

    /**
     * The outcome is either every dataset together or the single throwable that stopped the load.
     */
    sealed class GetDataResult {
        data class Success(
            val team: Team,
            val role: TeamRole,
            val plan: Plan,
            val teamPrefs: TeamsPreference,
            val members: List<Member>,
            val statistics: List<Statistic>,
            val statisticsGroups: List<StatisticGroup>,
            val memberStatistics: List<MemberStatistic>,
            val eventStatistics: List<EventStatistic>
        ) : GetDataResult()
        data class Failure(val throwable: Throwable) : GetDataResult()
    }

    /**
     * runBlocking holds the calling thread until all fetches finish or one fails. The refresh flag
     * is passed to every resource.
     */
    fun getData(refresh: Boolean, roleId: String) = runBlocking {
        try {
            // The role is awaited before the parallel block because getStatistics needs it for
            // filtering.
            val role = roleProvider.getCurrentRole(refresh)

            // Inside coroutineScope, a failing async cancels its siblings and rethrows, which
            // lands in the catch below.
            coroutineScope {
            val teamAsync = async {teamRepo.teamResource.firstSuccessData(refresh) }
            val membersAsync = async { memberRepo.membersResource.firstSuccessData(refresh) }
            val statisticsGroupsAsync = async { teamRepo.statisticGroupsResource.firstSuccessData(refresh) }
            val eventStatisticsAsync = async { eventRepo.eventStatisticsResource.firstSuccessData(refresh) }
            val teamPrefAsync = async { teamRepo.prefsResource.firstSuccessData(refresh) }
            val planAsync = async { teamRepo.teamPlanResource.firstSuccessData(refresh) }
            val memberStatisticsAsync = async { memberRepo.memberStatisticsResource.firstSuccessData(refresh) }

            val statisticsAsync = async { getStatistics(refresh, role).toMutableList()}

            GetDataResult.Success(
                team = teamAsync.await(),
                role = role,
                plan = planAsync.await(),
                teamPrefs = teamPrefAsync.await(),
                members = membersAsync.await(),
                statistics = statisticsAsync.await(),
                statisticsGroups = statisticsGroupsAsync.await(),
                eventStatistics = eventStatisticsAsync.await(),
                memberStatistics = memberStatisticsAsync.await()
            )
            }
        } catch (e: Throwable) {
            GetDataResult.Failure(e)
        }
    }

    /**
     * && binds tighter than ||. A manager or owner keeps every statistic. Anyone else keeps only
     * statistics that are neither private nor team statistics, so a private player stat is dropped
     * for a plain member. The survivors are ordered by ascending position.
     */
    private suspend fun getStatistics(refresh: Boolean, role: TeamRole): List<Statistic> =
        teamRepo.statisticsResource.firstSuccessData(refresh)
            .filter { role.isManagerOrOwner || !it.isPrivate && !it.isTeamStatistic }
            .sortedBy { it.position }
}
