/*
 * Updates the notes on one availability and returns the updated Availability. api() builds a
 * Template of two Data fields and sends it with putAvailability for availabilityId; each returned
 * Item is converted through Availability.fromItem, and success keeps only the first one.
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

class PutAvailabilityNoteTask(
        private val eventsClient: EventsClient,
        private val availabilityId: String,
        private val authorMemberId: String,
        private val notes: String,
        itemCache: ItemCache
) : PutPostTask<Availability, PutAvailabilityResult>(itemCache) {

    /**
     * Declares the returned items as availabilities, the same value PutAvailabilityStatusTask
     * uses.
     */
    override val itemType = "availabilities"

    override fun map(item: Item): Availability {
        return Availability.fromItem(item)
    }

    override fun success(items: List<Availability>, isStale: Boolean): PutAvailabilityResult {
        // Only the first mapped item is kept; an empty list gives a result holding null rather
        // than an error.
        return PutAvailabilityResult(items.firstOrNull())
    }

    override fun error(throwable: Throwable): PutAvailabilityResult {
        return PutAvailabilityResult(null, throwable)
    }

    override suspend fun api(): NetworkResponse<CJCollection, ErrorResponseBody> {
        // The author member id goes into the same request body as the note text, so both values
        // are sent in one call.
        val templateData = listOf(
                Data("notes", notes),
                Data("notes_author_member_id", authorMemberId)
        )
        val requestBody = Template(templateData).toRequestBody()
        return eventsClient.putAvailability(availabilityId, requestBody)
    }

}
