/*
 * Builds an NPS survey request from caller values and sends it through SurveyService, always
 * tagged as Android, all inside the inherited serviceCallToFlow.
 */
package com.cyratia.android.mojito.library.data.repository

import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.data.result.error.RepositoryErrorUtils
import com.cyratia.android.mojito.library.openapi.model.NpsSurveySubmitRequest
import com.cyratia.android.mojito.library.openapi.model.Platform
import com.cyratia.android.mojito.library.openapi.service.SurveyService
import kotlinx.coroutines.flow.Flow

class SurveyRepositoryImpl(
    repositoryErrorUtils: RepositoryErrorUtils,
    private val surveyService: SurveyService
): BaseRepository(repositoryErrorUtils), SurveyRepository {

    override suspend fun clearUserData() {
        // No user data to clear
    }

    override fun submitNpsSurvey(
        npsScore: Int,
        consentToReachOut: Boolean?,
        feedback: String?
    ): Flow<RepositoryResult<Unit>> = serviceCallToFlow {
        // The platform is fixed here, not taken from the caller.
        val platform = Platform.ANDROID
        // A null consentToReachOut becomes false, so the request always has a definite value. The
        // score is sent as a Double, for example 9 becomes 9.0. Feedback can stay null.
        val request = NpsSurveySubmitRequest(
            consentToReachOut == true,
            npsScore.toDouble(),
            feedback
        )
        surveyService.submit(platform, request)
    }
}
