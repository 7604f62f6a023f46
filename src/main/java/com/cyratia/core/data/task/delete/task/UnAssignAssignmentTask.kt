/*
 * Removes an assignment through the events client's unassign call and drops it from the item
 * cache, reporting the outcome as an UnAssignAssignmentResult flagged true or false.
 */
package com.cyratia.core.data.task.delete.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.DeleteTask
import com.cyratia.core.data.task.delete.result.UnAssignAssignmentResult

class UnAssignAssignmentTask(
    private val eventsClient: EventsClient,
    private val assignmentId: String,
    private val itemCache: ItemCache
) : DeleteTask<UnAssignAssignmentResult>() {

    /**
     * This is a fixed literal key rather than a class name, and it must match the key under which
     * assignments are cached for the removal to take effect.
     */
    override val itemType: String
        get() = "assignment"

    override fun success(): UnAssignAssignmentResult {
        return UnAssignAssignmentResult(true)
    }

    /**
     * On failure, the false flag is paired with the throwable that caused it.
     */
    override fun error(throwable: Throwable): UnAssignAssignmentResult {
        return UnAssignAssignmentResult(false, throwable)
    }

    override suspend fun api(): NetworkResponse<Unit, ErrorResponseBody> {
        return eventsClient.unAssignAssignment(assignmentId)
    }

    override suspend fun updateCache() {
        itemCache.remove(itemType, assignmentId)
    }
}
