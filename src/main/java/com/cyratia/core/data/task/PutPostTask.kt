/*
 * Runs a write request on the IO dispatcher and turns the response into a result. A success maps
 * the returned items to the data type. An API error becomes a SnapiException with the status code
 * and the error body's message, and network or unknown failures pass their throwable to error.
 * Unlike GetTask, nothing is read from the cache and no LiveData is posted. Items are written to
 * the cache only when both a cache and a non-empty item type are present.
 */
package com.cyratia.core.data.task

import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.models.snapi.SnapiException
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.models.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wraps a create/update endpoint. The returned items are mapped and, when an [itemCache] is given
 * and [itemType] is set, stored in the cache under [itemType].
 */
abstract class PutPostTask<DataType, ResultType : Result>(
    val itemCache: ItemCache? = null
) : RepositoryTask<ResultType> {

    /**
     * The empty default turns off every cache write, so a subclass that wants caching must
     * override it.
     */
    open val itemType: String = ""

    protected abstract suspend fun api(): NetworkResponse<CJCollection, ErrorResponseBody>

    protected abstract fun success(items: List<DataType>, isStale: Boolean): ResultType

    protected abstract fun error(throwable: Throwable): ResultType

    protected abstract fun map(item: Item): DataType

    override suspend fun execute(forceRefresh: Boolean): ResultType = withContext(Dispatchers.IO) {
        // forceRefresh is ignored, so every call goes to the api.
        when (val response = api()) {
            is NetworkResponse.Success -> handleCollection(response.body, false, itemType)
            is NetworkResponse.ApiError ->
                error(SnapiException(response.code, response.body?.collection?.error?.message))
            is NetworkResponse.NetworkError -> error(response.error)
            is NetworkResponse.UnknownError -> error(response.error)
        }
    }

    protected open suspend fun handleCollection(
        cjCollection: CJCollection?,
        clearCacheOnSuccess: Boolean = false,
        itemType: String
    ): ResultType {
        // A response without a body still means the write succeeded; there is nothing to map.
        val items = cjCollection?.collection?.items ?: return success(emptyList(), false)

        // execute passes false here, so the cache is cleared only when a subclass calls
        // handleCollection with true.
        if (clearCacheOnSuccess && itemType.isNotEmpty()) {
            itemCache?.removeAll(itemType)
        }

        // Each item is cached just before it is mapped, in response order. If map throws, the
        // items before it are already cached.
        return success(items.map { item ->
            if (itemType.isNotEmpty()) {
                itemCache?.put(itemType, item)
            }
            map(item)
        }, false)
    }
}
