/*
 * Fetches message data for one user, under a cache key that includes that user's id. It forces a
 * network refresh when the cached copy has never been fetched or is too old. The stale flag is
 * passed through to the result.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.UsersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetMessageDataResult
import com.cyratia.core.models.snapi.MessageData
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.Hours

class GetMessageDataTask(
    private val usersClient: UsersClient,
    itemCache: ItemCache,
    private val userId: String
) : GetTask<MessageData, GetMessageDataResult>(itemCache, true) {
    /**
     * Appending userId gives each user a separate cache key.
     */
    override val itemType = "message_data$userId"

    override fun map(item: Item) = MessageData.fromItem(item)

    override fun success(items: List<MessageData>, isStale: Boolean) =
        GetMessageDataResult(items, isStale = isStale)

    override fun error(throwable: Throwable) = GetMessageDataResult(error = throwable)

    override suspend fun api() = usersClient.getMessageData(userId)

    override fun shouldForceRefresh(): Boolean {
        val lastFetched = itemCache.lastFetched(itemType)
        // A lastFetched of 0 counts as never fetched, so control falls through to the forced
        // refresh below.
        if (lastFetched != 0L) {
            val difference = Duration(lastFetched, DateTime.now().millis)
            // toStandardHours truncates to whole hours, so 1h59m gives 1, which is not greater
            // than 1; a refresh starts only once 2 full hours have passed.
            return difference.toStandardHours().isGreaterThan(Hours.hours(MUST_REFRESH_AFTER_HOURS))
        }
        return true
    }

    companion object {
        private const val MUST_REFRESH_AFTER_HOURS = 1
    }
}
