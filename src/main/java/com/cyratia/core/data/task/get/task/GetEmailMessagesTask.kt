/*
 * Loads the email messages of one contact, keeping each contact's messages in its own cache
 * bucket. The cached copy is treated as due for a forced refresh once that bucket is older than
 * one hour.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.MessagesClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.isOlderThan
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetEmailMessagesResult
import com.cyratia.core.models.snapi.Message
import org.joda.time.Hours

class GetEmailMessagesTask(
    private val messagesClient: MessagesClient,
    private val contactId: String,
    itemCache: ItemCache
) : GetTask<Message, GetEmailMessagesResult>(itemCache, true) {

    /**
     * For example, contact "c7" maps to the bucket "email_messagesc7".
     */
    override val itemType = "email_messages$contactId"

    override fun map(item: Item) = Message.fromItem(item)

    override fun success(items: List<Message>, isStale: Boolean): GetEmailMessagesResult {
        return GetEmailMessagesResult(items, isStale = isStale)
    }

    override fun error(throwable: Throwable): GetEmailMessagesResult {
        return GetEmailMessagesResult(error = throwable)
    }

    override suspend fun api() = messagesClient.getEmailMessages(contactId)

    /**
     * The age check uses this contact's itemType, so one contact's old data does not force other
     * contacts to refresh.
     */
    override fun shouldForceRefresh() = itemCache.isOlderThan(Hours.ONE, itemType)
}
