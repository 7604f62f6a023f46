/*
 * Declares library reads scoped to a team: the layout for one tab, the library's layout group and
 * a single content item. Each returns a Flow of RepositoryResult.
 */
package com.cyratia.android.mojito.library.data.repository

import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.openapi.model.GetContentItemResponse
import com.cyratia.android.mojito.library.openapi.model.Layout
import com.cyratia.android.mojito.library.openapi.model.LayoutGroup
import kotlinx.coroutines.flow.Flow

interface LibraryRepository {
    fun layoutTab(layoutGroupTabId: String, teamId: Int): Flow<RepositoryResult<Layout>>

    fun libraryGroup(
        teamId: Int
    ): Flow<RepositoryResult<LayoutGroup>>

    /**
     * When the caller omits teamId, it is null.
     */
    fun getContentItem(
        contentItemId: String,
        teamId: Int? = null
    ): Flow<RepositoryResult<GetContentItemResponse>>
}
