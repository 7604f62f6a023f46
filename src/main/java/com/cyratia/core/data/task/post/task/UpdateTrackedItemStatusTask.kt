/*
 * Pushes one tracked item status to the server by copying its fields into a key-value template and
 * sending it to the status's id. Returned items are mapped back to TrackedItemStatus. The success
 * result keeps none of them, so callers learn only whether the update failed.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.Template
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.SimpleResult
import com.cyratia.core.models.snapi.TrackedItemStatus

class UpdateTrackedItemStatusTask(
    private val teamsClient: TeamsClient,
    private val trackedItemStatus: TrackedItemStatus,
    itemCache: ItemCache) : PutPostTask<TrackedItemStatus, SimpleResult>(itemCache) {
    /**
     * The id appears twice, as the path argument and as the id field in the body. The seven keys
     * use snake_case, so statusCode is sent under status_code, and renaming a key changes what the
     * server receives.
     */
    override suspend fun api() = teamsClient.updateTrackedItemStatus(trackedItemStatus.id, Template(listOf(
                                                                                                    Data("id", trackedItemStatus.id),
                                                                                                    Data("type", trackedItemStatus.type),
                                                                                                    Data("status", trackedItemStatus.status),
                                                                                                    Data("status_code", trackedItemStatus.statusCode),
                                                                                                    Data("member_id", trackedItemStatus.memberId),
                                                                                                    Data("team_id", trackedItemStatus.teamId),
                                                                                                    Data("tracked_item_id", trackedItemStatus.trackedItemId)
                                                                                            ))
        .toRequestBody())

    override
    fun map(item: Item) = TrackedItemStatus.fromItem(item)


    /**
     * Uses the fully qualified class name as the type key, and every instance of this task shares
     * it.
     */
    override val itemType: String = TrackedItemStatus::class.java.name

    override
    /**
     * The mapped statuses are discarded here.
     */
    fun success(items: List<TrackedItemStatus>, isStale: Boolean) = SimpleResult()

    override fun error(throwable: Throwable) = SimpleResult(throwable)

}
