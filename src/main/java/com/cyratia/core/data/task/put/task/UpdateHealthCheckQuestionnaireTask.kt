/*
 * Changes one health check questionnaire's status through the health check API and returns the
 * questionnaires parsed from the response. A private extension wraps the status's serializedName
 * in a one-entry Template under the key "status". fromItem then turns each returned Item into a
 * HealthCheckQuestionnaire, and these are handed to the Success result.
 */
package com.cyratia.core.data.task.put.task

import com.cyratia.api.client.HealthCheckClient
import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.Template
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.put.result.UpdateHealthCheckQuestionnaireResult
import com.cyratia.core.models.snapi.HealthCheckQuestionnaire
import com.cyratia.core.models.snapi.HealthCheckStatus
import okhttp3.RequestBody

/**
 * eventId is a plain constructor parameter, not a property, so it is read only when itemType is
 * initialised.
 */
internal class UpdateHealthCheckQuestionnaireTask(
    private val healthCheckClient: HealthCheckClient,
    private val questionnaireId: String,
    private val healthCheckStatus: HealthCheckStatus,
    itemCache: ItemCache,
    eventId: String,
) : PutPostTask<HealthCheckQuestionnaire, UpdateHealthCheckQuestionnaireResult>(itemCache) {

    private companion object {
        const val HEALTH_CHECK_STATUS_UPDATE_KEY = "status"
    }

    /**
     * With eventId "e1" this is "health_check_questionnaire_e1", so the type string differs per
     * event.
     */
    override val itemType: String = "health_check_questionnaire_$eventId"

    override fun map(item: Item): HealthCheckQuestionnaire {
        return HealthCheckQuestionnaire.fromItem(item)
    }

    override fun success(
        items: List<HealthCheckQuestionnaire>,
        isStale: Boolean
    ): UpdateHealthCheckQuestionnaireResult {
        return UpdateHealthCheckQuestionnaireResult.Success(items)
    }

    override fun error(throwable: Throwable): UpdateHealthCheckQuestionnaireResult {
        return UpdateHealthCheckQuestionnaireResult.Error(throwable)
    }

    override suspend fun api() =
        healthCheckClient.putHealthCheckQuestionnaire(
            id = questionnaireId,
            body = healthCheckStatus.toRequestBody(),
        )

    /**
     * It is declared inside the class so that it can read the companion key;
     * healthCheckStatus.toRequestBody() in api() calls this one.
     */
    private fun HealthCheckStatus.toRequestBody(): RequestBody {
        return Template(
            listOf(
                Data(HEALTH_CHECK_STATUS_UPDATE_KEY, serializedName)
            )
        ).toRequestBody()
    }
}
