/*
 * Declares suspend Retrofit endpoints for a team's links, stores and deposit accounts, for
 * creating onboarding links, and for reading or creating a team. Paths under teams/{teamId} carry
 * no version prefix, while getTeam and createTeam sit under v1. Both styles resolve against the
 * same base URL.
 */
package com.cyratia.android.mojito.library.openapi.service

import com.cyratia.android.mojito.library.openapi.model.CreateOnboardingLinkParams
import com.cyratia.android.mojito.library.openapi.model.CreateTeamRequest
import com.cyratia.android.mojito.library.openapi.model.DepositAccountsResponse
import com.cyratia.android.mojito.library.openapi.model.OnboardingLinkResponse
import com.cyratia.android.mojito.library.openapi.model.Team
import com.cyratia.android.mojito.library.openapi.model.TeamDetails
import com.cyratia.android.mojito.library.openapi.model.TeamLinksResponse
import com.cyratia.android.mojito.library.openapi.model.TeamStoresResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** Data access api endpoint interface for Team data. */
interface TeamService {
  @GET("teams/{teamId}/links")
  suspend fun getLinks(@Path("teamId") teamId: Int): Response<TeamLinksResponse>

  @GET("teams/{teamId}/stores")
  suspend fun getStores(@Path("teamId") teamId: Int): Response<TeamStoresResponse>

  @GET("teams/{teamId}/deposit-accounts")
  suspend fun getDepositAccounts(
      @Path("teamId") teamId: Int
  ): Response<DepositAccountsResponse>

  /**
   * Creates a deposit account and returns its onboarding link in one call. createOnboardingLink
   * below targets an account that already exists.
   */
  @POST("teams/{teamId}/deposit-accounts/onboarding-link")
  suspend fun createDepositAccountWithOnboardingLink(
      @Path("teamId") teamId: Int,
      @Body createOnboardingLinkParams: CreateOnboardingLinkParams,
  ): Response<OnboardingLinkResponse>

  @POST("teams/{teamId}/deposit-accounts/{accountId}/onboarding-link")
  suspend fun createOnboardingLink(
      @Path("teamId") teamId: Int,
      @Path("accountId") accountId: Int,
      @Body createOnboardingLinkParams: CreateOnboardingLinkParams,
  ): Response<OnboardingLinkResponse>

  /**
   * The Int teamId is written into the path as its decimal string, for example 42 gives
   * v1/team/42.
   */
  @GET("v1/team/{teamId}") suspend fun getTeam(@Path("teamId") teamId: Int): Response<TeamDetails>

  @POST("v1/team")
  suspend fun createTeam(@Body createTeamRequest: CreateTeamRequest): Response<Team>
}
