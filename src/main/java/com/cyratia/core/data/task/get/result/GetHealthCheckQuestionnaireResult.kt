/*
 * Sealed result of a questionnaire fetch, so callers branch with when on Success or Error.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.HealthCheckQuestionnaire

sealed class GetHealthCheckQuestionnaireResult : Result {

    /**
     * isStale is false unless set, so a plain Success counts as fresh.
     */
    data class Success(val questionnaire: HealthCheckQuestionnaire, val isStale: Boolean = false) : GetHealthCheckQuestionnaireResult()
    data class Error(val error: Throwable) : GetHealthCheckQuestionnaireResult()
}
