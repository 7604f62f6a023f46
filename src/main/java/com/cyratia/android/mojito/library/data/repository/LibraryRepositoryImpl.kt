/*
 * Implements LibraryRepository by wrapping each LibraryService call in a suspend lambda and
 * handing it to BaseRepository.serviceCallToFlow with no cache or hooks. As a result, each flow
 * emits InProgress(null), then Success or Error.
 */
package com.cyratia.android.mojito.library.data.repository

import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.data.result.error.RepositoryErrorUtils
import com.cyratia.android.mojito.library.openapi.model.GetContentItemResponse
import com.cyratia.android.mojito.library.openapi.model.Layout
import com.cyratia.android.mojito.library.openapi.model.LayoutGroup
import com.cyratia.android.mojito.library.openapi.service.LibraryService
import kotlinx.coroutines.flow.Flow

class LibraryRepositoryImpl(
    repositoryErrorUtils: RepositoryErrorUtils,
    private val libraryService: LibraryService
): BaseRepository(
    repositoryErrorUtils = repositoryErrorUtils
),
    LibraryRepository
{
    // Does nothing; the class holds no state besides the service.
    override suspend fun clearUserData() {
        // DO NOT CLEAR ANY DATA.
    }

    override fun getContentItem(
        contentItemId: String,
        teamId: Int?
    ): Flow<RepositoryResult<GetContentItemResponse>> {
        // The lambda only captures the arguments; the service is called each time the returned
        // flow is collected, not when this method runs.
        val callService =
            suspend { libraryService.getContentItem(
                contentItemId = contentItemId,
                teamId = teamId
            )
            }

        return serviceCallToFlow(callService = callService)
    }

    // Same pattern as getContentItem: one network call per collection, with failures turned into
    // Error results rather than thrown.
    override fun layoutTab(layoutGroupTabId: String, teamId: Int): Flow<RepositoryResult<Layout>> {
        val callService = suspend { libraryService.layoutTab(
            layoutGroupTabId = layoutGroupTabId,
            teamId = teamId
        ) }

        return serviceCallToFlow(callService = callService)
    }

    // Only teamId is forwarded, and each collection repeats the request.
    override fun libraryGroup(teamId: Int): Flow<RepositoryResult<LayoutGroup>> {
        val callService = suspend { libraryService.libraryGroup(teamId = teamId) }

        return serviceCallToFlow(callService = callService)
    }
}
