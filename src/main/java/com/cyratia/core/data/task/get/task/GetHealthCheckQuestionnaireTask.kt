/*
 * Fetches one member's health check questionnaire for an event. The API call asks for that member
 * directly, while the cache is read by item type and filtered by memberId. success keeps only the
 * first element of the list.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.HealthCheckClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetHealthCheckQuestionnaireResult
import com.cyratia.core.models.snapi.HealthCheckQuestionnaire

import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.Hours

class GetHealthCheckQuestionnaireTask(
    private val healthCheckClient: HealthCheckClient,
    private val eventId: String,
    private val memberId: String,
    itemCache: ItemCache
) : GetTask<HealthCheckQuestionnaire, GetHealthCheckQuestionnaireResult>(itemCache, clearCacheOnSuccess = false) {
    /**
     * Same key as GetHealthCheckQuestionnairesTask for that event, so the event-wide list and the
     * per-member lookups share one item type. The memberId filter in cache() tells them apart.
     */
    override val itemType: String = "health_check_questionnaire_" + eventId

    override fun map(item: Item): HealthCheckQuestionnaire = HealthCheckQuestionnaire.fromItem(item)

    override fun success(items: List<HealthCheckQuestionnaire>, isStale: Boolean): GetHealthCheckQuestionnaireResult {
        // An empty list, e.g. no cached item for this member, becomes an Error wrapping a plain
        // Error with no message rather than a Success.
        return items.firstOrNull()?.let { questionnaire ->
            GetHealthCheckQuestionnaireResult.Success(
                questionnaire = questionnaire,
                isStale = isStale
            )
        } ?: GetHealthCheckQuestionnaireResult.Error(Error())
    }

    override fun error(throwable: Throwable): GetHealthCheckQuestionnaireResult = GetHealthCheckQuestionnaireResult.Error(throwable)

    override suspend fun cache() = itemCache.get(itemType,
            predicate = { item ->
                item.memberId == memberId
            }, mappingFunction = ::map)

    override suspend fun api() = healthCheckClient.getHealthCheckQuestionnaireForMember(eventId, memberId)

    /**
     * toStandardHours truncates to whole hours. An age of 2 h 59 min counts as 2 and does not
     * force a refresh; an age of 3 h does.
     */
    override fun shouldForceRefresh(): Boolean = Duration(itemCache.lastFetched(itemType), DateTime.now().millis)
            .toStandardHours()
            .isGreaterThan(Hours.TWO)
}
