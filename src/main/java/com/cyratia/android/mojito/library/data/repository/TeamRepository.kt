/*
 * Declares the team reads. Each is keyed by a team id and returns a flow of repository results
 * whose payload may be null.
 */
package com.cyratia.android.mojito.library.data.repository

import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.openapi.model.TeamDetails
import com.cyratia.android.mojito.library.openapi.model.TeamLinksResponse

import kotlinx.coroutines.flow.Flow

interface TeamRepository {
    fun getTeam(teamId: Int): Flow<RepositoryResult<TeamDetails?>>
    fun getTeamLinks(teamId: Int): Flow<RepositoryResult<TeamLinksResponse?>>
}
