/*
 * Asks the events client to send assignment emails for one event on one team on behalf of a
 * member, and reports only whether the call succeeded.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.post.result.SendAssignmentEmailsResult

class SendAssignmentEmailsTask(
    private val eventsClient: EventsClient,
    private val sendingMemberId: String,
    private val teamId: String,
    private val eventId: String,
    itemCache: ItemCache) : PutPostTask<Boolean, SendAssignmentEmailsResult>(itemCache) {

    /**
     * The client takes member, event and team in that order, which differs from the constructor's
     * team-then-event order.
     */
    override suspend fun api() = eventsClient.sendAssignmentEmails(this.sendingMemberId, this.eventId, this.teamId)

    override
    /**
     * The item's contents are ignored, and each returned item maps to true.
     */
    fun map(item: Item) = true

    override fun error(throwable: Throwable) = SendAssignmentEmailsResult(false, throwable)

    override fun success(items: List<Boolean>, isStale: Boolean) = SendAssignmentEmailsResult(true)

}
