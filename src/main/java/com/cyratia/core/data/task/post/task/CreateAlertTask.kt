/*
 * Posts an alert built from a Template through the messages client and reports only success or
 * failure. Each returned Item maps to true and is otherwise discarded. Success yields a plain
 * SimpleResult, and error wraps the throwable.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.MessagesClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.Template
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.SimpleResult

class CreateAlertTask(
    private val messagesClient: MessagesClient,
    private val template: Template,
    itemCache: ItemCache
) : PutPostTask<Boolean, SimpleResult>(itemCache) {

    override suspend fun api() = messagesClient.createAlert(template.toRequestBody())

    override fun map(item: Item): Boolean = true

    override fun success(items: List<Boolean>, isStale: Boolean) = SimpleResult()

    override fun error(throwable: Throwable) = SimpleResult(throwable)

}
