/*
 * Implements UserRepository by wrapping UserService.me() in the inherited serviceCallToFlow.
 */
package com.cyratia.android.mojito.library.data.repository

import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.data.result.error.RepositoryErrorUtils
import com.cyratia.android.mojito.library.openapi.model.Me
import com.cyratia.android.mojito.library.openapi.service.UserService

import kotlinx.coroutines.flow.Flow

class UserRepositoryImpl(
    repositoryErrorUtils: RepositoryErrorUtils,
    private val userService: UserService
) : BaseRepository(repositoryErrorUtils),
    UserRepository {

    override fun me(): Flow<RepositoryResult<Me>> {
        return serviceCallToFlow { userService.me() }
    }

    /**
     * Called by RepositoryManager during clearing, but empty because this class keeps nothing
     * beyond the service reference.
     */
    override suspend fun clearUserData() {}
}
