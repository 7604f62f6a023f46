/*
 * Runs a write request on the IO dispatcher and maps each returned item twice: once to the data
 * type and once to a compat model. Both lists go to success. An API error becomes a SnapiException
 * with the status code and the error body's message, and network or unknown failures pass their
 * throwable to error.
 */
package com.cyratia.core.data.task

import com.cyratia.api.models.internal.Item
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.models.snapi.SnapiException
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.models.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A [PutPostTask] that also maps each returned item to its compat model.
 */
abstract class PutPostTaskCompat<DataType, DataTypeCompat : Item, ResultType : Result>(
    val itemCache: ItemCache? = null
) : RepositoryTask<ResultType> {

    open val itemType: String = ""

    protected abstract suspend fun api(): NetworkResponse<CJCollection, ErrorResponseBody>

    protected abstract fun success(items: List<DataType>, compatItems: List<DataTypeCompat>, isStale: Boolean): ResultType

    protected abstract fun error(throwable: Throwable): ResultType

    protected abstract fun map(item: com.cyratia.api.models.snapi.Item): DataType

    protected abstract fun mapCompat(item: com.cyratia.api.models.snapi.Item): DataTypeCompat

    override suspend fun execute(forceRefresh: Boolean): ResultType = withContext(Dispatchers.IO) {
        // forceRefresh is ignored, so every call goes to the api.
        when (val response = api()) {
            is NetworkResponse.Success -> {
                // A missing body or item list gives an empty list, so success is still reported,
                // with two empty lists.
                val items = response.body?.collection?.items ?: emptyList()
                // Every item is cached before any mapping starts, and only when a cache and a
                // non-empty itemType are present. There is no option to clear the cache first.
                items.forEach { item ->
                    if (itemType.isNotEmpty()) {
                        itemCache?.put(itemType, item)
                    }
                }
                // Both lists come from separate passes over the same items, so they line up by
                // index: compatItems[i] and items[i] come from the same item.
                success(items.map { map(it) }, items.map { mapCompat(it) }, false)
            }
            is NetworkResponse.ApiError ->
                error(SnapiException(response.code, response.body?.collection?.error?.message))
            is NetworkResponse.NetworkError -> error(response.error)
            is NetworkResponse.UnknownError -> error(response.error)
        }
    }
}
