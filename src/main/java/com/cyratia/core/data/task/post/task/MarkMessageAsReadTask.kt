/*
 * Marks one message as read through MessagesClient and reports only success or failure. The map
 * hook turns any returned Item into true, so no message data reaches the result; success returns
 * an empty SimpleResult and error wraps the throwable.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.MessagesClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.SimpleResult

class MarkMessageAsReadTask(
        private val messagesClient: MessagesClient,
        private val messageId: String,
        itemCache: ItemCache
) : PutPostTask<Boolean, SimpleResult>(itemCache) {

    override fun map(item: Item): Boolean {
        return true
    }

    override fun success(items: List<Boolean>, isStale: Boolean): SimpleResult {
        return SimpleResult()
    }

    override fun error(throwable: Throwable): SimpleResult {
        return SimpleResult(throwable)
    }

    override suspend fun api() = messagesClient.markMessageAsRead(messageId)
}
