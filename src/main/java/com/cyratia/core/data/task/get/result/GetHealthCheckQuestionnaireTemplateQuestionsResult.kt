/*
 * Sealed result of loading template questions, letting callers branch with when on Success or
 * Error.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.HealthCheckQuestionnaireTemplateQuestion

sealed class GetHealthCheckQuestionnaireTemplateQuestionsResult : Result {

    /**
     * An empty list still counts as Success; unlike the questionnaire result, there is no
     * staleness flag.
     */
    data class Success(val questions: List<HealthCheckQuestionnaireTemplateQuestion>) :
        GetHealthCheckQuestionnaireTemplateQuestionsResult()

    data class Error(val error: Throwable) : GetHealthCheckQuestionnaireTemplateQuestionsResult()
}
