/*
 * Asks the events API to notify an event's team on behalf of one member and reports only whether
 * the call failed. api() sends a Template built from the member id, with the event id as the
 * call's argument. No cache is handed to PutPostTask, and success and error turn the outcome into
 * a SimpleResult.
 */
package com.cyratia.core.data.task.put.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.Template
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.SimpleResult
import com.cyratia.core.models.snapi.Event

internal class NotifyEventMemberTask(
    private val eventsClient: EventsClient,
    private val event: Event,
    private val memberId: String,
) : PutPostTask<Unit, SimpleResult>() {

    override fun map(item: Item) {
        // Unused
    }

    /**
     * items and isStale are ignored, so every successful response gives the same argument-less
     * SimpleResult.
     */
    override fun success(items: List<Unit>, isStale: Boolean): SimpleResult {
        return SimpleResult()
    }

    override fun error(throwable: Throwable): SimpleResult {
        return SimpleResult(throwable)
    }

    override suspend fun api() =
        eventsClient.notifyEventMember(event.id, generateTemplate().toRequestBody())

    /**
     * Both entries are sent as strings, so the flag is the text "true" and memberId goes in
     * unchanged.
     */
    private fun generateTemplate(): Template {
        return Template(
            listOf(
                Data("notify_team", "true"),
                Data("notify_team_as_member_id", memberId),
            )
        )
    }
}
