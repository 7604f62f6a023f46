/*
 * Deletes one opponent through the events client and removes it from the item cache, returning a
 * SimpleResult that carries the throwable on failure.
 */
package com.cyratia.core.data.task.delete.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.DeleteTask
import com.cyratia.core.data.task.SimpleResult
import com.cyratia.core.models.snapi.Opponent

class DeleteOpponentTask(
    private val api: EventsClient,
    private val opponentId: String,
    private val itemCache: ItemCache
) : DeleteTask<SimpleResult>() {

    /**
     * The fully qualified Opponent class name serves as the cache type key, so the key changes if
     * that class is renamed or moved.
     */
    override val itemType: String
        get() = Opponent::class.java.name

    override fun success(): SimpleResult {
        return SimpleResult()
    }

    override fun error(throwable: Throwable): SimpleResult {
        return SimpleResult(throwable)
    }

    override suspend fun api(): NetworkResponse<Unit, ErrorResponseBody> {
        return api.deleteOpponent(opponentId)
    }

    override suspend fun updateCache() {
        itemCache.remove(itemType, opponentId)
    }
}
