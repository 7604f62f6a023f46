/*
 * Carries the outcome of fetching health-check questionnaires as a sealed type with exactly two
 * cases, Success and Error.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.HealthCheckQuestionnaire

sealed class GetHealthCheckQuestionnairesResult : Result {

    data class Success(
        val questionnaires: List<HealthCheckQuestionnaire>,
        val isStale: Boolean = false,
    ) : GetHealthCheckQuestionnairesResult()

    /**
     * Error holds only a non-null Throwable, with no partial list.
     */
    data class Error(val error: Throwable) : GetHealthCheckQuestionnairesResult()
}
