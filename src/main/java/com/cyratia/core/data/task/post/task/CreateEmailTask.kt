/*
 * Posts an email built from a Template through MessagesClient and reduces the outcome to a
 * SimpleResult. Each response item maps to true, a throwable becomes a failed SimpleResult, and
 * success ignores the mapped list.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.MessagesClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.Template
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.SimpleResult

internal class CreateEmailTask(private val messagesClient: MessagesClient, private val template: Template, itemCache: ItemCache) : PutPostTask<Boolean, SimpleResult>(itemCache) {
    override suspend fun api() =
        messagesClient.createEmail(template.toRequestBody())

    override fun map(item: Item) = true

    override fun error(throwable: Throwable) = SimpleResult(throwable)
    override fun success(items: List<Boolean>, isStale: Boolean) = SimpleResult()
}
