/*
 * Sends a caller-built Template as the update body for one tracked item. It reports only success
 * or failure, as a SimpleResult.
 */
package com.cyratia.core.data.task.put.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.Template
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.SimpleResult
import com.cyratia.core.models.snapi.TrackedItem

/**
 * The template is sent as given, with no field filtering by this task.
 */
class UpdateTrackedItemTask(private val teamsClient: TeamsClient, private val trackedItemId: String, private val template: Template, itemCache: ItemCache) : PutPostTask<TrackedItem, SimpleResult>(itemCache) {
    override suspend fun api() = teamsClient.updateTrackedItem(trackedItemId, template.toRequestBody())

    override val itemType: String = TrackedItem::class.java.name

    /**
     * Mapped items are dropped, so success carries no data, while error keeps the throwable.
     */
    override fun success(items: List<TrackedItem>, isStale: Boolean): SimpleResult = SimpleResult()

    override fun error(throwable: Throwable): SimpleResult = SimpleResult(throwable)

    override fun map(item: Item): TrackedItem = TrackedItem.fromItem(item)
}
