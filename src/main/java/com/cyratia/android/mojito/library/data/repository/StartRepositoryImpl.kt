/*
 * Forwards email check and invitation check requests unchanged to StartService, wrapping each call
 * in the inherited serviceCallToFlow so callers get a Flow of RepositoryResult. Nothing is stored
 * between calls, so the two methods can run in any order.
 */
package com.cyratia.android.mojito.library.data.repository

import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.data.result.error.RepositoryErrorUtils
import com.cyratia.android.mojito.library.openapi.model.CheckEmailRequest
import com.cyratia.android.mojito.library.openapi.model.CheckEmailResponse
import com.cyratia.android.mojito.library.openapi.model.CheckInvitationsForEmailRequest
import com.cyratia.android.mojito.library.openapi.model.CheckInvitationsForEmailResponse
import com.cyratia.android.mojito.library.openapi.service.StartService
import kotlinx.coroutines.flow.Flow

/**
 * RepositoryErrorUtils only goes to the BaseRepository constructor; the class itself keeps just
 * the service.
 */
class StartRepositoryImpl(
    repositoryErrorUtils: RepositoryErrorUtils,
    private val startService: StartService
) : BaseRepository(repositoryErrorUtils), StartRepository {

    /**
     * The request is passed through as is, with no checks or changes here.
     */
    override fun checkEmail(checkEmailRequest: CheckEmailRequest): Flow<RepositoryResult<CheckEmailResponse>> =
        serviceCallToFlow { startService.checkEmail(checkEmailRequest) }

    override fun checkInvitationsForEmail(checkInvitationsForEmailRequest: CheckInvitationsForEmailRequest): Flow<RepositoryResult<CheckInvitationsForEmailResponse>> =
        serviceCallToFlow { startService.checkInvitationsForEmail(checkInvitationsForEmailRequest) }

    /**
     * Left empty because the class holds no per-user state, only the service reference.
     */
    override suspend fun clearUserData() {
        // No user data to clear
    }
}
