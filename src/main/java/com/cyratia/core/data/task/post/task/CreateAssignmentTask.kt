/*
 * Creates an assignment by serializing an Assignment model straight into a request body and
 * posting it through the events client. Returned Items are mapped back to Assignment objects.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.get.result.GetAssignmentsResult
import com.cyratia.core.models.snapi.Assignment

class CreateAssignmentTask(
    private val eventsClient: EventsClient,
    private val newAssignment: Assignment,
    itemCache: ItemCache
) : PutPostTask<Assignment, GetAssignmentsResult>(itemCache) {
    override val itemType = Assignment::class.java.name


    override fun map(item: Item) = Assignment.fromItem(item)

    /**
     * Passes isStale through to the result, unlike the mutable variant.
     */
    override fun success(items: List<Assignment>, isStale: Boolean) = GetAssignmentsResult(items, isStale = isStale)

    override fun error(throwable: Throwable) = GetAssignmentsResult(error = throwable)

    override suspend fun api() = eventsClient.createAssignment(newAssignment.toRequestBody())
}
