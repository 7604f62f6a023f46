/*
 * Saves an edited Assignment through the events API and reports a boolean outcome. Unlike the
 * notify and lineup tasks, it passes itemCache to PutPostTask and maps response items back into
 * Assignment models. success discards those models and only sets isSuccess, while error keeps the
 * throwable.
 */
package com.cyratia.core.data.task.put.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.put.result.UpdateAssignmentResult
import com.cyratia.core.models.snapi.Assignment

internal class UpdateAssignmentTask(
    private val eventsClient: EventsClient,
    private val assignmentToSave: Assignment,
    itemCache: ItemCache,
) : PutPostTask<Assignment, UpdateAssignmentResult>(itemCache) {

    override fun map(item: Item): Assignment {
        return Assignment.fromItem(item)
    }

    override fun success(items: List<Assignment>, isStale: Boolean): UpdateAssignmentResult {
        return UpdateAssignmentResult(
            isSuccess = true,
            error = null,
        )
    }

    override fun error(throwable: Throwable): UpdateAssignmentResult {
        return UpdateAssignmentResult(
            isSuccess = false,
            error = throwable,
        )
    }

    /**
     * The body comes from Assignment's own toRequestBody rather than a Template built here, so the
     * model decides which fields are sent.
     */
    override suspend fun api() =
        eventsClient.updateAssignment(
            assignmentId = assignmentToSave.id,
            requestBody = assignmentToSave.toRequestBody(),
        )
}
