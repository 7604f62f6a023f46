/*
 * Declares suspend Retrofit endpoints for library layout groups, layout tabs and content items.
 * Each returns the raw Response, so an error status arrives as an unsuccessful Response, not an
 * exception, and callers must check it.
 */
package com.cyratia.android.mojito.library.openapi.service

import com.cyratia.android.mojito.library.openapi.model.GetContentItemResponse
import com.cyratia.android.mojito.library.openapi.model.Layout
import com.cyratia.android.mojito.library.openapi.model.LayoutGroup
import com.cyratia.android.mojito.library.openapi.model.LibraryContentItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** Data access api endpoint interface for Library data. */
interface LibraryService {
  @GET("v1/library/group")
  suspend fun libraryGroup(@Query("teamId") teamId: Int): Response<LayoutGroup>

  /**
   * Retrofit URL-encodes layoutGroupTabId into the path and appends teamId as a query parameter.
   */
  @GET("v1/library/layout/{layoutGroupTabId}")
  suspend fun layoutTab(
      @Path("layoutGroupTabId") layoutGroupTabId: String,
      @Query("teamId") teamId: Int,
  ): Response<Layout>

  @Deprecated("This api was deprecated")
  @GET("v1/library/content/{contentItemId}")
  suspend fun contentPiece(
      @Path("contentItemId") contentItemId: String
  ): Response<LibraryContentItem>

  /**
   * When teamId is left null, Retrofit omits the teamId query parameter entirely, so the request
   * carries no team.
   */
  @GET("v2/library/content/{contentItemId}")
  suspend fun getContentItem(
      @Path("contentItemId") contentItemId: String,
      @Query("teamId") teamId: Int? = null,
  ): Response<GetContentItemResponse>
}
