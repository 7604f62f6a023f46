/*
 * Changes the status code of one availability and returns the updated Availability. It mirrors
 * PutAvailabilityNoteTask, with the same endpoint, mapping and result type, but its request
 * template carries only a status_code field, so no notes or author id are sent.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.Template
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.post.result.PutAvailabilityResult
import com.cyratia.core.models.snapi.Availability
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.ErrorResponseBody

class PutAvailabilityStatusTask(
        private val eventsClient: EventsClient,
        private val availabilityId: String,
        private val statusCode: String,
        itemCache: ItemCache
) : PutPostTask<Availability, PutAvailabilityResult>(itemCache) {

    override val itemType = "availabilities"

    override fun map(item: Item): Availability {
        return Availability.fromItem(item)
    }

    override fun success(items: List<Availability>, isStale: Boolean): PutAvailabilityResult {
        // Because of firstOrNull, an empty response yields a PutAvailabilityResult with a null
        // availability and no error.
        return PutAvailabilityResult(items.firstOrNull())
    }

    override fun error(throwable: Throwable): PutAvailabilityResult {
        return PutAvailabilityResult(null, throwable)
    }

    override suspend fun api(): NetworkResponse<CJCollection, ErrorResponseBody> {
        // statusCode is sent as given, with no check here, so an empty or unknown code still
        // reaches putAvailability.
        val templateData = listOf(
                Data("status_code", statusCode)
        )
        val requestBody = Template(templateData).toRequestBody()
        return eventsClient.putAvailability(availabilityId, requestBody)
    }

}
