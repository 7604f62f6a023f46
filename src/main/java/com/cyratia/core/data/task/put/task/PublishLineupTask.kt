/*
 * Marks an event lineup as published through the events API's lineup update and reports only
 * success or failure as a SimpleResult. No cache is handed to PutPostTask, and map builds no model
 * from the response.
 */
package com.cyratia.core.data.task.put.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.Template
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.SimpleResult
import com.cyratia.core.models.snapi.EventLineup

internal class PublishLineupTask(
    private val eventsClient: EventsClient,
    private val lineup: EventLineup,
) : PutPostTask<Unit, SimpleResult>() {

    override fun map(item: Item) {
        // Unused
    }

    override fun success(items: List<Unit>, isStale: Boolean): SimpleResult {
        return SimpleResult()
    }

    override fun error(throwable: Throwable): SimpleResult {
        return SimpleResult(throwable)
    }

    override suspend fun api() =
        eventsClient.updateLineup(lineup.id, generateTemplate().toRequestBody())

    /**
     * The lineup id is sent twice, once as the updateLineup argument and once inside the body, and
     * is_published goes as the string "true".
     */
    private fun generateTemplate(): Template =
        Template(
            listOf(
                Data("id", lineup.id),
                Data("is_published", "true"),
            )
        )
}
