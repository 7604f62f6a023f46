/*
 * Declares NPS survey submission; the flow carries RepositoryResult of Unit.
 */
package com.cyratia.android.mojito.library.data.repository

import com.cyratia.android.mojito.library.data.result.RepositoryResult
import kotlinx.coroutines.flow.Flow

interface SurveyRepository {
    fun submitNpsSurvey(npsScore: Int, consentToReachOut: Boolean?, feedback: String?): Flow<RepositoryResult<Unit>>
}
