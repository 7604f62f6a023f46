/*
 * Loads the items of one item type from a network collection or from the item cache, and builds a
 * result that holds each item in two forms: a primary one and a compat one. execute runs on the IO
 * dispatcher. It calls the api when the caller or the cache asks for a refresh. Otherwise it reads
 * the cache and falls back to the api when the cache has no primary items. Subclasses supply the
 * request, both mappings and the success and error results.
 */
package com.cyratia.core.data.task

import androidx.lifecycle.MutableLiveData

import com.cyratia.api.models.internal.Item
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.models.snapi.SnapiException
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResultCompat
import com.cyratia.core.models.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class GetTaskCompat<DataType, DataTypeCompat : Item, ResultType : Result>(
    val itemCache: ItemCache,
    val clearCacheOnSuccess: Boolean = false
) : RepositoryTask<ResultType> {

    abstract val itemType: String

    val resultLiveData = MutableLiveData<ResultType>()

    /**
     * Main implementation for children.
     */
    protected abstract suspend fun api(): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Whether the cached data for [itemType] should be refreshed from the api.
     */
    protected open fun shouldForceRefresh() = itemCache.shouldForceRefresh(itemType)

    /**
     * Executed on the IO dispatcher.
     * Fetches from the api when a refresh is needed, otherwise from the cache with the api as fallback.
     */
    override suspend fun execute(forceRefresh: Boolean): ResultType = withContext(Dispatchers.IO) {
        if (forceRefresh || shouldForceRefresh()) {
            getFromApi()
        } else {
            // A cache hit is reported as stale, because getFromCache defaults isStale to true. An
            // empty cache returns null, so the api is tried next.
            getFromCache() ?: getFromApi()
        }
    }

    /**
     * Fetches and stores data from rest api as [com.cyratia.api.models.snapi.Item]s.
     */
    private suspend fun getFromApi(): ResultType {
        val response = api()
        // Cancellation is checked after the request returns and before any cache write or
        // fetch-time update.
        checkCancelled()
        return when (response) {
            is NetworkResponse.Success -> {
                // The fetch time is recorded before the body is checked, so a success with a null
                // body still updates it and then ends in an error result.
                itemCache.updateLastFetched(itemType)
                val cjCollection = response.body
                handleCollection(cjCollection, clearCacheOnSuccess, itemType)
            }
            is NetworkResponse.ApiError -> {
                // The message is null when the body, its collection or its error is missing.
                error(SnapiException(response.code, response.body?.collection?.error?.message))
            }
            is NetworkResponse.NetworkError -> error(response.error)
            is NetworkResponse.UnknownError -> error(response.error)
        }
    }

    open suspend fun updateLegacyCache(href: String, data: List<*>) {}

    protected open suspend fun handleCollection(
        cjCollection: CJCollection?,
        clearCacheOnSuccess: Boolean = false,
        itemType: String
    ): ResultType {
        // return error if there is no data to use.
        if (cjCollection == null) {
            return error(Exception())
        }

        if (clearCacheOnSuccess) {
            // Clearing runs before the puts, so afterwards the type holds only this response's
            // items.
            itemCache.removeAll(itemType)
        }

        // put each item in the cache and map it
        val items: List<DataType> = cjCollection.collection.items?.map {
            // Each item is stored and then mapped. A null items list gives empty lists and still
            // returns success.
            itemCache.put(itemType, it)
            map(it)
        } ?: emptyList()

        val compatItems =
            cjCollection.collection.items?.map { mapCompat(it) } ?: emptyList()

        val href = cjCollection.collection.href
        updateLegacyCache(
            href,
            compatItems
        )

        // Data that has just been fetched is never marked stale.
        return success(items, compatItems, false)
    }

    protected abstract fun success(items: List<DataType>, compatItems: List<DataTypeCompat>, isStale: Boolean): ResultType

    protected abstract fun error(throwable: Throwable): ResultType

    protected abstract fun map(item: com.cyratia.api.models.snapi.Item): DataType

    protected abstract fun mapCompat(item: com.cyratia.api.models.snapi.Item) : DataTypeCompat

    /**
     * Reads the items and their compat versions for this [RepositoryTask] from the cache.
     */
    protected open suspend fun cache(): ItemCacheResultCompat<DataType, DataTypeCompat> {
        // The same cached items are read twice, once for each mapping function.
        val items = itemCache.get(itemType, mappingFunction = { this.map(it) }).items
        checkCancelled()
        val itemsCompat = itemCache.get(itemType,mappingFunction = { this.mapCompat(it) }).items
        checkCancelled()
        return ItemCacheResultCompat(items, itemsCompat)
    }

    internal suspend fun getFromCache(isStale: Boolean = true): ResultType? {
        val cache = cache()

        // Only the primary list decides a hit. The compat list is not checked.
        return if (cache.items.isNotEmpty()) {
            success(cache.items, cache.compatItems, isStale)
        } else {
            null
        }
    }
}
