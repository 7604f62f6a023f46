/*
 * Fetches all health check questionnaires of an event and returns them as Success with the stale
 * flag, or as Error with the throwable. It shares its cache key and its refresh rule with
 * GetHealthCheckQuestionnaireTask, but it reads the cache with no member filter.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.HealthCheckClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetHealthCheckQuestionnairesResult
import com.cyratia.core.models.snapi.HealthCheckQuestionnaire

import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.Hours

class GetHealthCheckQuestionnairesTask(
    private val healthCheckClient: HealthCheckClient,
    private val eventId: String,
    itemCache: ItemCache
) : GetTask<HealthCheckQuestionnaire, GetHealthCheckQuestionnairesResult>(itemCache, clearCacheOnSuccess = false) {
    /**
     * Same "health_check_questionnaire_" + eventId key as the per-member task, and both pass
     * clearCacheOnSuccess = false.
     */
    override val itemType: String = "health_check_questionnaire_" + eventId

    override fun map(item: Item): HealthCheckQuestionnaire = HealthCheckQuestionnaire.fromItem(item)

    /**
     * An empty list is still a Success here, whereas the per-member task turns it into an Error.
     */
    override fun success(items: List<HealthCheckQuestionnaire>, isStale: Boolean): GetHealthCheckQuestionnairesResult = GetHealthCheckQuestionnairesResult.Success(items, isStale = isStale)

    override fun error(throwable: Throwable): GetHealthCheckQuestionnairesResult = GetHealthCheckQuestionnairesResult.Error(throwable)

    override suspend fun api() = healthCheckClient.getHealthCheckQuestionnairesForEvent(eventId)

    /**
     * The age from lastFetched to now, truncated to whole hours, must exceed 2. A refresh is
     * therefore forced only after 3 full hours.
     */
    override fun shouldForceRefresh(): Boolean = Duration(itemCache.lastFetched(itemType), DateTime.now().millis)
            .toStandardHours()
            .isGreaterThan(Hours.TWO)
}
