/*
 * Declares one read, me(), whose repository result carries a non-null Me payload.
 */
package com.cyratia.android.mojito.library.data.repository

import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.openapi.model.Me

import kotlinx.coroutines.flow.Flow

interface UserRepository {
    fun me(): Flow<RepositoryResult<Me>>
}
