/*
 * Sends a batch of lineup entries to EventsClient.createEventLineupEntries as one string holding
 * one JSON object per entry, and reports a SimpleResult. Response items are mapped to Unit and
 * ignored.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.internal.Template
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.CoreApplication
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.SimpleResult
import com.cyratia.core.models.snapi.EventLineup
import com.cyratia.core.models.snapi.EventLineupEntry

internal class CreateLineupEntriesTask(private val eventsClient: EventsClient, private val lineup: EventLineup, private val entries: List<EventLineupEntry>) : PutPostTask<Unit, SimpleResult>(null) {
    override suspend fun api() =
        eventsClient.createEventLineupEntries(generateQueryString())

    override fun map(item: Item) {}

    override fun error(throwable: Throwable) = SimpleResult(throwable)
    override fun success(items: List<Unit>, isStale: Boolean) = SimpleResult()

    /**
     * Each entry becomes a Template that the shared gson turns into a JSON tree, and the Kotlin
     * list's toString wraps these in brackets separated by commas. The index supplies the
     * sequence, so entries [A, B] get sequence 0 and 1 in list order.
     */
    private fun generateQueryString() = entries.mapIndexed { i, entry -> CoreApplication.gson.toJsonTree(Template().apply {
        // The "+ Position" placeholder label is sent as an empty label
        val label = if (entry.label == "+ Position") "" else entry.label
        setField("event_lineup_id", lineup.id)
        setField("member_id", entry.memberId)
        setField("label", label)
        setField("sequence", i.toString())
    }) }.toString()
}
