/*
 * Deletes an assignment through the events client and evicts it from the item cache. It reports
 * the outcome as a DeleteAssignmentResult.
 */
package com.cyratia.core.data.task.delete.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.DeleteTask
import com.cyratia.core.data.task.delete.result.DeleteAssignmentResult

class DeleteAssignmentTask(
    private val eventsClient: EventsClient,
    private val assignmentId: String,
    private val itemCache: ItemCache
): DeleteTask<DeleteAssignmentResult>() {

    /**
     * This fixed category is shared by every assignment, so cached entries are told apart only by
     * assignmentId.
     */
    override val itemType = "assignment"


    override fun success(): DeleteAssignmentResult = DeleteAssignmentResult(true)

    /**
     * Failure sets isSuccess to false and keeps the throwable, while success leaves error null.
     */
    override fun error(throwable: Throwable): DeleteAssignmentResult = DeleteAssignmentResult(false, throwable)

    override suspend fun api(): NetworkResponse<Unit, ErrorResponseBody> {
        return eventsClient.deleteAssignment(assignmentId)
    }

    override suspend fun updateCache() {
        itemCache.remove(itemType, assignmentId)
    }
}
