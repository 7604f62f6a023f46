/*
 * Posts a tracked item Template through TeamsClient.createTrackedItem and maps each response Item
 * with TrackedItem.fromItem. It reports only a SimpleResult, so callers get no TrackedItem back
 * from success.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.Template
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.SimpleResult
import com.cyratia.core.models.snapi.TrackedItem

internal class CreateTrackedItemTask(private val teamsClient: TeamsClient,
                                     private val template: Template, itemCache: ItemCache) : PutPostTask<TrackedItem, SimpleResult>(itemCache) {
    override suspend fun api() =
        teamsClient.createTrackedItem(template.toRequestBody())

    override fun map(item: Item) = TrackedItem.fromItem(item)

    override fun error(throwable: Throwable) = SimpleResult(throwable)
    override fun success(items: List<TrackedItem>, isStale: Boolean) = SimpleResult()

    /**
     * Uses the fully qualified class name of TrackedItem rather than a literal, so the value
     * follows the class if it is renamed or moved.
     */
    override val itemType: String = TrackedItem::class.java.name
}
