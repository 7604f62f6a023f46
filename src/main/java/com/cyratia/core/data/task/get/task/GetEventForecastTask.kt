/*
 * Gets the forecasts for one event by filling in the hooks of the RxGetTask base class, under the
 * cache key "forecasts" followed by the event id. It supplies the item-to-Forecast mapping, the
 * result wrappers for data, errors and the loading state, and the cache and API sources the base
 * class draws on.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResult
import com.cyratia.core.data.task.RxGetTask
import com.cyratia.core.data.task.get.result.GetEventForecastResult
import com.cyratia.core.models.snapi.Forecast
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result

/**
 * see #RxGetTask for more details on the implementation
 */
class GetEventForecastTask(private val eventsClient: EventsClient,
                           private val eventId: String,
                           itemCache: ItemCache,
                           userRequestedRefresh: Boolean)
    : RxGetTask<GetEventForecastResult, Forecast>
(itemCache,
 userRequestedRefresh,
 "forecasts$eventId",
 true) {
    /**
     * map a forecast item to our internal model
     * @return Forecast
     */
    override fun map(item: Item): Forecast {
        return Forecast.fromItem(item)
    }

    /**
     * Staleness reported by the base flow is passed straight into the result.
     */
    override fun result(items: List<Forecast>, isStale: Boolean): GetEventForecastResult {
        return GetEventForecastResult(forecasts = items,
                                      isStale = isStale)
    }

    override fun error(throwable: Throwable): GetEventForecastResult {
        return GetEventForecastResult(error = throwable)
    }

    override fun startWith(): GetEventForecastResult {
        return GetEventForecastResult(inProgress = true)
    }

    /**
     * Reads cached items of this task's itemType, running each through map so the cache yields
     * Forecast models.
     */
    override fun cachedItems(): Observable<ItemCacheResult<Forecast>> =
        itemCache.rxGet(itemType, mappingFunction = ::map)

    /**
     * Requests the event's forecast collection, wrapped in Retrofit's Result so that HTTP or
     * network failures arrive as values instead of thrown errors.
     */
    override fun api(): Single<Result<CJCollection>> = eventsClient.getEventForecast(eventId)
}
