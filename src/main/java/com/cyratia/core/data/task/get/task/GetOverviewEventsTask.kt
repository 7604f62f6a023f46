/*
 * Loads a team's overview events as an Rx task. The base class receives the API Single and the
 * cached Observable. The result and error builders turn either source into a
 * GetOverviewEventsResult. startWith supplies an in-progress state.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResult
import com.cyratia.core.data.task.RxGetTask
import com.cyratia.core.data.task.get.result.GetOverviewEventsResult
import com.cyratia.core.models.snapi.Event

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result

class GetOverviewEventsTask(
    private val eventsClient: EventsClient,
    private val teamId: String,
    itemCache: ItemCache,
    userRequestedRefresh: Boolean
) : RxGetTask<GetOverviewEventsResult, Event>(
    itemCache = itemCache,
    userRequestedRefresh = userRequestedRefresh,
    itemType = "events_overview${teamId}",
    clearCacheOnSuccess = true
) {
    override fun map(item: Item) = Event.fromItem(item)

    override fun result(
        items: List<Event>,
        isStale: Boolean
    ) = GetOverviewEventsResult(items, isStale = isStale)

    override fun error(throwable: Throwable) =
        GetOverviewEventsResult(error = throwable)

    override fun startWith() = GetOverviewEventsResult(inProgress = true)

    /**
     * The cache type embeds teamId, so each team has its own bucket; for example, team "7" reads
     * type "events_overview7".
     */
    override fun cachedItems(): Observable<ItemCacheResult<Event>> = itemCache.rxGet(itemType, mappingFunction = ::map)

    override fun api(): Single<Result<CJCollection>> = eventsClient.getEventsOverview(teamId)
}
