/*
 * Maps a team-list RepositoryResult to true unless it is still in progress.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.openapi.model.GetTSOneTeamsResponse

suspend fun tsOneResponse(
  result: RepositoryResult<GetTSOneTeamsResponse>
): Boolean {
  // Only InProgress yields false; any other subtype, success or error alike, yields true.
  return when (result) {
    is RepositoryResult.InProgress -> false
    else -> true
  }
}
