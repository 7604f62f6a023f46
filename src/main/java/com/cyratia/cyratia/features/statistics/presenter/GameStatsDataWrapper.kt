/*
 * Collects everything a game statistics screen needs from the current team session's repositories
 * and returns it as one Success, or as a Failure carrying whatever was thrown. The repositories
 * and role provider are looked up through the app session on every read, so each load uses
 * whatever team session is current at that moment. getData blocks the calling thread while the
 * loads run one after another, all with the same refresh flag.
 */
package com.cyratia.cyratia.features.statistics.presenter

import com.cyratia.cyratia.core.data.repository.EventRepository
import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.EventStatistic
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Opponent
import com.cyratia.cyratia.core.models.snapi.Statistic
import com.cyratia.cyratia.core.models.snapi.StatisticGroup
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession

import kotlinx.coroutines.runBlocking

import org.joda.time.DateTime

class GameStatsDataWrapper(
    val appSession: AppSession
) {

    // region Accessors
    private val teamRepo: TeamRepository
        get() = appSession.userSession().teamSession().teamRepository

    private val memberRepo: MemberRepository
        get() = appSession.userSession().teamSession().memberRepository

    private val eventRepo: EventRepository
        get() = appSession.userSession().teamSession().eventRepository

    /**
     * A new RoleProvider is built on each read of this property, so no role state is kept between
     * calls.
     */
    private val roleProvider: RoleProvider
        get() = RoleProvider(appSession.userSession())
    //endregion

    sealed class GetDataResult {
        // Constructor order matters: getData passes its values by position, so reordering these
        // fields would silently swap same-typed lists.
        data class Success(
            val team: Team,
            val role: TeamRole,
            val members: List<Member>,
            val games: List<Event>,
            val opponents: List<Opponent>,
            val statistics: List<Statistic>,
            val statisticsGroups: List<StatisticGroup>,
            val eventStatistics: List<EventStatistic>
        ) : GetDataResult()

        data class Failure(val throwable: Throwable) : GetDataResult()
    }

    // Loads all data needed for game statistics; any error is returned as Failure
    @Throws(InterruptedException::class)
    fun getData(
        refresh: Boolean,
        roleId: String
    ): GetDataResult = runBlocking {
        // The first load that throws stops all later loads, and its throwable becomes the Failure.
        runCatching {
            val team = teamRepo.teamResource.firstSuccessData(refresh)
            // The role must be loaded before the statistics, because their filter reads
            // role.isManagerOrOwner.
            val role = roleProvider.getCurrentRole(refresh)
            val members = memberRepo.membersResource.firstSuccessData(refresh)
            // Events are requested from twenty years back, but only past games are kept, with
            // the latest start first.
            var games = eventRepo.upcomingEventsResource(DateTime.now().minusYears(20))
                .firstSuccessData(refresh)
                .filter { event -> !event.isInFuture && event.isGame }
                .sortedByDescending { it.startDate }
            val opponents = teamRepo.opponentsResource.firstSuccessData(refresh)
            // Managers and owners keep every statistic; anyone else loses those that are private
            // or team statistics. For example, a private statistic at position 2 is shown to an
            // owner but dropped for a plain member; the rest are then ordered by ascending
            // position.
            var statistics = teamRepo.statisticsResource.firstSuccessData(refresh)
                .filterNot { statistic -> !role.isManagerOrOwner && (statistic.isPrivate || statistic.isTeamStatistic) }
                .sortedBy { it.position }
            val statisticGroups = teamRepo.statisticGroupsResource.firstSuccessData(refresh)
            val eventStatistics = eventRepo.eventStatisticsResource.firstSuccessData(refresh)

            GetDataResult.Success(
                team,
                role,
                members,
                games,
                opponents,
                statistics,
                statisticGroups,
                eventStatistics
            )
        }.getOrElse { GetDataResult.Failure(it) }
    }


}
