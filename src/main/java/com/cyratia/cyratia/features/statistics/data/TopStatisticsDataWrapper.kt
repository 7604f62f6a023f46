/*
 * Gathers what a top-statistics view needs in one blocking call: the current role, the visible top
 * statistics, players, member statistics, team preferences and statistic groups. The repositories
 * come from the user's team session and are resolved lazily on first use. getData fetches the role
 * first, because the statistics filter depends on it. It then starts the other loads as async jobs
 * and combines their results into a TopStatisticsData.
 */
package com.cyratia.cyratia.features.statistics.data

import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.MemberStatistic
import com.cyratia.cyratia.core.models.snapi.Statistic
import com.cyratia.cyratia.core.models.snapi.StatisticGroup
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession

import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class TopStatisticsDataWrapper(val appSession: AppSession) {

    /**
     * Resolved on first access, so the team session current at that moment is kept for this
     * wrapper's lifetime.
     */
    private val memberRepository: MemberRepository by lazy { appSession.userSession().teamSession().memberRepository }
    private val roleProvider: RoleProvider by lazy { RoleProvider(appSession.userSession()) }
    private val teamRepository: TeamRepository by lazy { appSession.userSession().teamSession().teamRepository }

    data class GetParam(val forceRefresh: Boolean, val roleId: String)

    /**
     * Blocks the calling thread until every load finishes; forceRefresh is passed to each
     * resource. If any load throws, the exception propagates out of getData.
     */
    fun getData(param: GetParam): TopStatisticsData = runBlocking {
        // The role is needed before the statistics can be filtered
        val role = async { roleProvider.getCurrentRole(param.forceRefresh) }.await()
        val teamStatistics = async {
            val statistics =
                teamRepository.statisticsResource.firstSuccessData(forceRefresh = param.forceRefresh)
                    .filter {
                        // Example: a private top statistic is kept only when the role is manager
                        // or owner, and team statistics are dropped for every role.
                        it.isTopStatistic &&
                            (!it.isPrivate || role.isManagerOrOwner) &&
                            !it.isTeamStatistic
                    }
                    .sortedBy { it.position }

            statistics
        }
        /**
         * Players are members not flagged as non-players.
         */
        val players = async {
            memberRepository.membersResource.firstSuccessData(forceRefresh = param.forceRefresh).filter {
                // We only want players
                !it.isNonPlayer
            }
        }
        val statisticGroups = async {
            teamRepository.statisticGroupsResource
                .firstSuccessData(forceRefresh = param.forceRefresh)
        }
        val memberStatistics = async {
            memberRepository.memberStatisticsResource
                .firstSuccessData(param.forceRefresh)
        }

        val teamsPreference = async {
            teamRepository.prefsResource.firstSuccessData(forceRefresh = param.forceRefresh)
        }

        TopStatisticsData(
            players.await(),
            role,
            teamStatistics.await(),
            memberStatistics.await(),
            teamsPreference.await(),
            statisticGroups.await()
        )
    }

    /**
     * Result holder; players and teamStatistics arrive already filtered, and teamStatistics is in
     * ascending position order.
     */
    data class TopStatisticsData(
        val players: List<Member>,
        val role: TeamRole,
        val teamStatistics: List<Statistic>,
        val teamMemberStatistics: List<MemberStatistic>,
        val teamsPreferences: TeamsPreference,
        val statisticsGroups: List<StatisticGroup>
    )
}
