/*
 * Creates a forum topic from a Template through MessagesClient and keeps what comes back. Each
 * response Item is converted with ForumTopic.fromItem, success hands the whole list of topics to
 * CreateForumTopicResult, and error passes the throwable as the named error argument.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.MessagesClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.Template
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.post.result.CreateForumTopicResult
import com.cyratia.core.models.snapi.ForumTopic

internal class CreateForumTopicTask(private val messagesClient: MessagesClient, private val template: Template, itemCache: ItemCache) : PutPostTask<ForumTopic, CreateForumTopicResult>(itemCache) {
    override suspend fun api() =
        messagesClient.createForumTopic(template.toRequestBody())

    override fun map(item: Item) = ForumTopic.fromItem(item)

    override fun error(throwable: Throwable) = CreateForumTopicResult(error = throwable)
    override fun success(items: List<ForumTopic>, isStale: Boolean) = CreateForumTopicResult(items)
}
