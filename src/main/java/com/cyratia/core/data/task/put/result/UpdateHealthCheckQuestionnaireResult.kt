/*
 * Models an update of health-check questionnaires as one of two cases: the returned questionnaires
 * or the failure that stopped the update.
 */
package com.cyratia.core.data.task.put.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.HealthCheckQuestionnaire

sealed class UpdateHealthCheckQuestionnaireResult : Result {

    /**
     * Nothing here stops the list from being empty.
     */
    data class Success(val questionnaires: List<HealthCheckQuestionnaire>) : UpdateHealthCheckQuestionnaireResult()

    data class Error(val error: Throwable) : UpdateHealthCheckQuestionnaireResult()
}
