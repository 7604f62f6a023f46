/*
 * Implements TeamRepository by passing each team id straight to TeamService. Each call is wrapped
 * in the inherited serviceCallToFlow, so every read arrives as a flow of repository results.
 */
package com.cyratia.android.mojito.library.data.repository

import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.data.result.error.RepositoryErrorUtils
import com.cyratia.android.mojito.library.openapi.model.TeamDetails
import com.cyratia.android.mojito.library.openapi.model.TeamLinksResponse
import com.cyratia.android.mojito.library.openapi.service.TeamService

import kotlinx.coroutines.flow.Flow

class TeamRepositoryImpl(
    repositoryErrorUtils: RepositoryErrorUtils,
    private val teamService: TeamService
) : BaseRepository(repositoryErrorUtils),
    TeamRepository {

    override fun getTeam(teamId: Int): Flow<RepositoryResult<TeamDetails?>> {
        return serviceCallToFlow { teamService.getTeam(teamId) }
    }

    override fun getTeamLinks(teamId: Int): Flow<RepositoryResult<TeamLinksResponse?>> {
        // The interface's getTeamLinks maps onto the service's differently named getLinks.
        return serviceCallToFlow { teamService.getLinks(teamId) }
    }

    /**
     * A no-op, because only the service reference is held. RepositoryManager still calls it on
     * every user-data clear.
     */
    override suspend fun clearUserData() {}
}
