/*
 * Carries the outcome of fetching health-check questionnaire templates as a sealed type, so a
 * `when` over it covers exactly Success and Error.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.HealthCheckQuestionnaireTemplate

sealed class GetHealthCheckQuestionnaireTemplateResult : Result {

    /**
     * isStale defaults to false, so a producer must pass true explicitly to flag the templates as
     * stale.
     */
    data class Success(
        val questionnaireTemplates: List<HealthCheckQuestionnaireTemplate>,
        val isStale: Boolean = false,
    ) : GetHealthCheckQuestionnaireTemplateResult()

    data class Error(val error: Throwable) : GetHealthCheckQuestionnaireTemplateResult()
}
