/*
 * Sends a Location to the events client, creating it when its id is empty and updating it by id
 * otherwise. It also gives PutPostTask the item type, the mapping from Item to Location and the
 * result wrappers.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.get.result.GetLocationResult
import com.cyratia.core.models.snapi.Location

class CreateUpdateLocationTask(
    private val eventsClient: EventsClient,
    private val location: Location,
    itemCache: ItemCache
) : PutPostTask<Location, GetLocationResult>(itemCache) {
    /**
     * Fully qualified class name, "com.cyratia.core.models.snapi.Location".
     */
    override val itemType = Location::class.java.name


    override fun map(item: Item) = Location.fromItem(item)

    /**
     * isStale is ignored, and the mapped locations become the result as they are.
     */
    override fun success(items: List<Location>, isStale: Boolean) =
        GetLocationResult(locations = items)

    override fun error(throwable: Throwable) = GetLocationResult(error = throwable)

    // An empty id means the location does not exist yet and has to be created
    override suspend fun api() = if (location.id.isEmpty()) {
        val locationRequestBody = Location.addUpdateRequestBody(location)
        eventsClient.createLocation(locationRequestBody)
    } else {
        // Both branches build the same body with Location.addUpdateRequestBody; only the client
        // call and the id argument differ.
        val locationRequestBody = Location.addUpdateRequestBody(location)
        eventsClient.updateLocation(location.id, locationRequestBody)
    }
}
