/*
 * Loads the data for importing opponents from the user's other teams, and runs the import; both
 * are blocking calls. Repositories and the active team id are resolved from the app session the
 * first time each is read. getData fetches the active teams, then the opponents of every team
 * except the active one, then the active team's sport. It then groups the opponents that are not
 * league-controlled by team id. importOpponents passes a string of opponent ids to the team
 * repository and wraps the result.
 */
package com.cyratia.cyratia.features.opponents.data

import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.extensions.firstSuccess
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Opponent
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class ImportOpponentsDataWrapper(
    val appSession: AppSession
) {
    val activeTeamId by lazy {
        appSession.userSession().teamSession().teamId
    }
    val snapiRepository: SnapiRepository by lazy {
        appSession.snapiRepository
    }
    val teamRepository: TeamRepository by lazy {
        appSession.userSession().teamSession().teamRepository
    }
    val userRepository by lazy {
        appSession.userSession().userRepository
    }

    data class GetParam(val forceRefresh: Boolean)
    data class OpponentListData(
        val teams: List<Team>,
        val teamOpponentsMap: Map<String, List<Opponent>>,
        val isNonSportGroup: Boolean,
    )
    data class OpponentImportData(
        val opponents: List<Opponent>,
    )

    /**
     * runBlocking holds the calling thread until every repository read below completes, and
     * forceRefresh is applied to each resource read.
     */
    fun getData(param: GetParam) =
        runBlocking {
            async {
                val teams = userRepository.activeTeamsResource.firstSuccessData(param.forceRefresh)
                val otherTeamIds = teams.filter { it.id != activeTeamId }.map { it.id }

                val opponents = teamRepository.bulkOpponentsResource(otherTeamIds).firstSuccessData(param.forceRefresh).sortedBy { it.name }

                // Requires the active team to be in the fetched list, otherwise indexing with [0]
                // throws.
                val activeSportId = teams.filter { it.id == activeTeamId }[0].sportId
                val sport = snapiRepository.sportResource(activeSportId).also {
                    if (param.forceRefresh) it.forceRefresh()
                }.flow.firstSuccess().data
                val isNonSportGroup = sport.isNonSportGroup

                val teamOpponentsMap = mutableMapOf<String, List<Opponent>>()
                // Each team, including the active one, gets an entry, which may be an empty list.
                // A team's list is re-sorted by name only when it has two or more opponents.
                teams.forEach { team ->
                    val teamOpponents = opponents.filter { it.teamId == team.id }
                        .filter { it.isLeagueControlled.not() }
                        .let { if (it.size > 1) it.sortedBy { it.name } else it }

                    teamOpponentsMap[team.id] = teamOpponents
                }
                OpponentListData(
                    teams = teams,
                    teamOpponentsMap = teamOpponentsMap,
                    isNonSportGroup = isNonSportGroup,
                )
            }.await()
        }

    /**
     * Blocks the caller until the repository import returns.
     */
    fun importOpponents(opponentIds: String) =
        runBlocking {
            val importedOpponents = teamRepository.importOpponents(opponentIds)
            OpponentImportData(
                opponents = importedOpponents,
            )
        }
}
