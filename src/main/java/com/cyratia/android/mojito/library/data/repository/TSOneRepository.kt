package com.cyratia.android.mojito.library.data.repository

import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.openapi.model.GetTSOneTeamsResponse
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for TSOne operations.
 *
 * Repository methods return Flow objects that emit RepositoryResult instances.
 */
interface TSOneRepository {
    /**
     * Retrieves the TSOne teams.
     *
     * @return A Flow that emits the TSOne teams response or an error
     */
    fun getTSOneTeams(): Flow<RepositoryResult<GetTSOneTeamsResponse>>
}
