/*
 * Declares two suspend POST endpoints under v1/start. Each sends its request object as the body
 * through the Retrofit instance's converter and returns the Response unwrapped, so callers check
 * success and body themselves.
 */
package com.cyratia.android.mojito.library.openapi.service

import com.cyratia.android.mojito.library.openapi.model.CheckEmailRequest
import com.cyratia.android.mojito.library.openapi.model.CheckEmailResponse
import com.cyratia.android.mojito.library.openapi.model.CheckInvitationsForEmailRequest
import com.cyratia.android.mojito.library.openapi.model.CheckInvitationsForEmailResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Data access api endpoint interface for user start endpoints(s). */
interface StartService {
  /**
   * A non-2xx reply comes back as an unsuccessful Response rather than being thrown.
   */
  @POST("v1/start/check-email")
  suspend fun checkEmail(
      @Body checkEmailRequest: CheckEmailRequest,
  ): Response<CheckEmailResponse>

  @POST("v1/start/check-invitations")
  suspend fun checkInvitationsForEmail(
      @Body checkInvitationsForEmailRequest: CheckInvitationsForEmailRequest,
  ): Response<CheckInvitationsForEmailResponse>
}
