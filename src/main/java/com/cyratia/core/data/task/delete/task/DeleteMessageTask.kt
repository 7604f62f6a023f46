/*
 * Deletes one email message through the messages client and removes it from the item cache,
 * reporting the outcome as a SimpleResult.
 */
package com.cyratia.core.data.task.delete.task

import com.cyratia.api.client.MessagesClient
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.DeleteTask
import com.cyratia.core.data.task.SimpleResult

class DeleteMessageTask(
    private val messagesClient: MessagesClient,
    private val messageId: String,
    contactId: String,
    private val itemCache: ItemCache
) : DeleteTask<SimpleResult>() {

    /**
     * The key is computed once at construction and is scoped per contact, so contactId "42" gives
     * "email_messages42" and only that contact's entry for messageId is removed.
     */
    override val itemType: String = "email_messages$contactId"

    override fun success(): SimpleResult {
        return SimpleResult()
    }

    override fun error(throwable: Throwable): SimpleResult {
        return SimpleResult(throwable)
    }

    override suspend fun api(): NetworkResponse<Unit, ErrorResponseBody> {
        return messagesClient.deleteMessage(messageId)
    }

    override suspend fun updateCache() {
        itemCache.remove(itemType, messageId)
    }
}
