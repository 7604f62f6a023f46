package com.cyratia.core.data.task

import androidx.lifecycle.MutableLiveData

import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.models.snapi.SnapiException
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResult
import com.cyratia.core.models.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wraps a get endpoint: items are read from the [ItemCache] and/or the api, and every result of
 * [execute] is also posted to [resultLiveData].
 */
abstract class GetTask<DataType, ResultType : Result>(
    val itemCache: ItemCache,
    val clearCacheOnSuccess: Boolean = false
) : RepositoryTask<ResultType> {

    abstract val itemType: String

    val resultLiveData = MutableLiveData<ResultType>()

    protected abstract suspend fun api(): NetworkResponse<CJCollection, ErrorResponseBody>

    protected abstract fun success(items: List<DataType>, isStale: Boolean): ResultType

    protected abstract fun error(throwable: Throwable): ResultType

    protected abstract fun map(item: Item): DataType

    /**
     * Whether the cached data for [itemType] should be refreshed from the api.
     */
    protected open fun shouldForceRefresh() = itemCache.shouldForceRefresh(itemType)

    /**
     * Reads the items of this task from the cache.
     */
    protected open suspend fun cache(): ItemCacheResult<DataType> =
        itemCache.get(itemType, mappingFunction = { map(it) })

    /**
     * Executed on the IO dispatcher. Fetches from the api when a refresh is needed, otherwise from
     * the cache with the api as fallback.
     */
    override suspend fun execute(forceRefresh: Boolean): ResultType = withContext(Dispatchers.IO) {
        val result = if (forceRefresh || shouldForceRefresh()) {
            getFromApi()
        } else {
            getFromCache() ?: getFromApi()
        }
        resultLiveData.postValue(result)
        result
    }

    private suspend fun getFromApi(): ResultType {
        val response = api()
        // Cancellation is checked before any cache write, so a cancelled task leaves the cache
        // untouched.
        checkCancelled()
        return when (response) {
            is NetworkResponse.Success -> {
                itemCache.updateLastFetched(itemType)
                handleCollection(response.body, clearCacheOnSuccess, itemType)
            }
            is NetworkResponse.ApiError ->
                error(SnapiException(response.code, response.body?.collection?.error?.message))
            is NetworkResponse.NetworkError -> error(response.error)
            is NetworkResponse.UnknownError -> error(response.error)
        }
    }

    /**
     * Puts each item of [cjCollection] in the cache under [itemType] and maps it.
     */
    protected open suspend fun handleCollection(
        cjCollection: CJCollection?,
        clearCacheOnSuccess: Boolean = false,
        itemType: String
    ): ResultType {
        if (cjCollection == null) {
            return error(Exception())
        }

        if (clearCacheOnSuccess) {
            itemCache.removeAll(itemType)
        }

        val items: List<DataType> = cjCollection.collection.items?.map {
            itemCache.put(itemType, it)
            map(it)
        } ?: emptyList()

        return success(items, false)
    }

    /**
     * Null when the cache holds no items for this task.
     */
    internal suspend fun getFromCache(isStale: Boolean = false): ResultType? {
        val cache = cache()
        checkCancelled()
        return if (cache.items.isNotEmpty()) {
            success(cache.items, isStale)
        } else {
            null
        }
    }
}
