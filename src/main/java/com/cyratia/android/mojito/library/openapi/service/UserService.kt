package com.cyratia.android.mojito.library.openapi.service

import com.cyratia.android.mojito.library.openapi.model.Me
import retrofit2.Response
import retrofit2.http.GET

/** Data access api endpoint interface for User data(s). */
interface UserService {
  /**
   * Takes no id; the path names the current user.
   */
  @GET("v1/user/me")
  suspend fun me(): Response<Me>
}
