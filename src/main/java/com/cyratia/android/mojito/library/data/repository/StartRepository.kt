/*
 * Declares two email lookups, one checking the address itself and one finding invitations for it.
 * Both take a request model and return a Flow of RepositoryResult, so callers receive progress and
 * errors alongside the response.
 */
package com.cyratia.android.mojito.library.data.repository

import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.openapi.model.CheckEmailRequest
import com.cyratia.android.mojito.library.openapi.model.CheckEmailResponse
import com.cyratia.android.mojito.library.openapi.model.CheckInvitationsForEmailRequest
import com.cyratia.android.mojito.library.openapi.model.CheckInvitationsForEmailResponse
import kotlinx.coroutines.flow.Flow

interface StartRepository {
    fun checkEmail(
        checkEmailRequest: CheckEmailRequest
    ): Flow<RepositoryResult<CheckEmailResponse>>

    fun checkInvitationsForEmail(
        checkInvitationsForEmailRequest: CheckInvitationsForEmailRequest
    ): Flow<RepositoryResult<CheckInvitationsForEmailResponse>>
}
