/*
 * Exposes the TSOne teams read as a flow of repository results by passing the service call to the
 * inherited serviceCallToFlow. It holds no user state, and RepositoryManager never includes it
 * when clearing.
 */
package com.cyratia.android.mojito.library.data.repository

import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.data.result.error.RepositoryErrorUtils
import com.cyratia.android.mojito.library.openapi.model.GetTSOneTeamsResponse
import com.cyratia.android.mojito.library.openapi.service.TSOneService

import kotlinx.coroutines.flow.Flow

class TSOneRepositoryImpl(
    repositoryErrorUtils: RepositoryErrorUtils,
    private val tsOneService: TSOneService
) : BaseRepository(repositoryErrorUtils),
    TSOneRepository {

    override fun getTSOneTeams(): Flow<RepositoryResult<GetTSOneTeamsResponse>> {
        return serviceCallToFlow { tsOneService.getTSOneTeams() }
    }

    /**
     * Left empty because the only field is the service reference, so there is nothing to reset.
     */
    override suspend fun clearUserData() {}
}
