/*
 * Creates an assignment from an editable AssignmentMutable. Its create template becomes a request
 * body posted through the events client. Returned Items become Assignment objects in a
 * GetAssignmentsResult.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.get.result.GetAssignmentsResult
import com.cyratia.core.models.mutable.AssignmentMutable
import com.cyratia.core.models.snapi.Assignment

class CreateAssignmentMutableTask(
    private val eventsClient: EventsClient,
    private val newAssignment: AssignmentMutable,
    itemCache: ItemCache
) : PutPostTask<Assignment, GetAssignmentsResult>(itemCache) {
    override val itemType = Assignment::class.java.name


    override fun map(item: Item) = Assignment.fromItem(item)

    /**
     * Unlike CreateAssignmentTask, this drops the stale flag.
     */
    override fun success(items: List<Assignment>, isStale: Boolean) = GetAssignmentsResult(items)

    override fun error(throwable: Throwable) = GetAssignmentsResult(error = throwable)

    override suspend fun api() = eventsClient.createAssignment(newAssignment.toCreateTemplate().toRequestBody())
}
