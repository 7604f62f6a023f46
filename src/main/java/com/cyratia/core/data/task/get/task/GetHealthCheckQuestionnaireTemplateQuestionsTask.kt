/*
 * Fetches the questions of a questionnaire template from a given url. It maps each Item to a
 * template question and wraps the list in Success, or the throwable in Error.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.HealthCheckClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetHealthCheckQuestionnaireTemplateQuestionsResult
import com.cyratia.core.models.snapi.HealthCheckQuestionnaireTemplateQuestion

class GetHealthCheckQuestionnaireTemplateQuestionsTask(
    private val healthCheckClient: HealthCheckClient,
    private val url: String,
    itemCache: ItemCache
) : GetTask<HealthCheckQuestionnaireTemplateQuestion, GetHealthCheckQuestionnaireTemplateQuestionsResult>(
        itemCache,
        clearCacheOnSuccess = true
    ) {
    /**
     * A constant key that does not depend on url, so questions fetched from different urls fall
     * under one item type.
     */
    override val itemType: String = "health_check_questionnaire_template_question"

    override fun map(item: Item): HealthCheckQuestionnaireTemplateQuestion =
        HealthCheckQuestionnaireTemplateQuestion.fromItem(item)

    override fun success(
        items: List<HealthCheckQuestionnaireTemplateQuestion>,
        isStale: Boolean
    ): GetHealthCheckQuestionnaireTemplateQuestionsResult {
        // The isStale flag is dropped here; only the questions go into the result.
        return GetHealthCheckQuestionnaireTemplateQuestionsResult.Success(
            questions = items
        )
    }

    override fun error(throwable: Throwable): GetHealthCheckQuestionnaireTemplateQuestionsResult =
        GetHealthCheckQuestionnaireTemplateQuestionsResult.Error(throwable)

    override suspend fun api() = healthCheckClient.getHealthCheckQuestionnaireTemplateQuestions(url)
}
