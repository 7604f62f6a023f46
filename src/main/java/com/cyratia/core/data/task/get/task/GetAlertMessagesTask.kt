/*
 * Fetches alert messages for one contact through MessagesClient and plugs into GetTask. api()
 * supplies the network call, map turns each cached Item into a Message, and success or error wrap
 * the outcome in GetAlertMessagesResult. The cache key and the one-hour age check both use
 * itemType.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.MessagesClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.isOlderThan
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetAlertMessagesResult
import com.cyratia.core.models.snapi.Message
import org.joda.time.Hours

class GetAlertMessagesTask(
    private val messagesClient: MessagesClient,
    private val contactId: String,
    itemCache: ItemCache
) : GetTask<Message, GetAlertMessagesResult>(
    clearCacheOnSuccess = true,
    itemCache = itemCache
) {
    /**
     * contactId is appended with no separator, so contact 42 is keyed as alert_messages42.
     */
    override val itemType = "alert_messages$contactId"

    override fun map(item: Item) = Message.fromItem(item)

    override fun success(items: List<Message>, isStale: Boolean) =
        GetAlertMessagesResult(
            items,
            isStale = isStale
        )

    override fun error(throwable: Throwable) =
        GetAlertMessagesResult(
            error = throwable
        )

    override suspend fun api() = messagesClient.getAlertMessages(contactId)

    override fun shouldForceRefresh(): Boolean {
        return itemCache.isOlderThan(
            Hours.ONE,
            itemType
        )
    }

}
