/*
 * Sends a forum post Template through MessagesClient.createForumPost and turns the outcome into a
 * CreateForumPostResult whose first argument is true on success and false on error. Response items
 * only become true values, and their content is dropped.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.MessagesClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.Template
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.post.result.CreateForumPostResult

internal class CreateForumPostTask(private val messagesClient: MessagesClient, private val template: Template, itemCache: ItemCache) : PutPostTask<Boolean, CreateForumPostResult>(itemCache) {
    override suspend fun api() =
        messagesClient.createForumPost(template.toRequestBody())

    override fun map(item: Item) = true

    override fun error(throwable: Throwable) = CreateForumPostResult(false, throwable)
    override fun success(items: List<Boolean>, isStale: Boolean) = CreateForumPostResult(true)
}
