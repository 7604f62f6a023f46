/*
 * Fetches questionnaire templates from a url and maps each Item to
 * HealthCheckQuestionnaireTemplate. It returns them as Success with the stale flag, or as Error
 * with the throwable.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.HealthCheckClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetHealthCheckQuestionnaireTemplateResult
import com.cyratia.core.models.snapi.HealthCheckQuestionnaireTemplate

class GetHealthCheckQuestionnaireTemplateTask(
    private val healthCheckClient: HealthCheckClient,
    private val url: String,
    itemCache: ItemCache
) : GetTask<HealthCheckQuestionnaireTemplate, GetHealthCheckQuestionnaireTemplateResult>(itemCache, clearCacheOnSuccess = true) {
    /**
     * A fixed key that does not depend on url, and distinct from the questions task's
     * "health_check_questionnaire_template_question".
     */
    override val itemType: String = "health_check_questionnaire_template"

    override fun map(item: Item): HealthCheckQuestionnaireTemplate = HealthCheckQuestionnaireTemplate.fromItem(item)

    /**
     * Unlike the single-questionnaire task, this returns the whole list, and an empty list is
     * still a Success.
     */
    override fun success(items: List<HealthCheckQuestionnaireTemplate>, isStale: Boolean): GetHealthCheckQuestionnaireTemplateResult =
        GetHealthCheckQuestionnaireTemplateResult.Success(
            questionnaireTemplates = items,
            isStale = isStale
        )

    override fun error(throwable: Throwable): GetHealthCheckQuestionnaireTemplateResult =
        GetHealthCheckQuestionnaireTemplateResult.Error(throwable)

    override suspend fun api() = healthCheckClient.getHealthCheckQuestionnaireTemplate(url)
}
