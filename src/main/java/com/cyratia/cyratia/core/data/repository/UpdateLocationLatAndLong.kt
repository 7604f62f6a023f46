/*
 * Sends a location's coordinates to the events client and maps the first returned item to a
 * Location, then writes the local location to the database.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.templatefactory.LocationTemplateFactory
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.models.snapi.Location
import kotlinx.coroutines.CoroutineScope

internal class UpdateLocationLatAndLong(private val location: Location, private val repository: TeamRepository) {
    suspend operator fun invoke(scope: CoroutineScope) = with(repository) {
        val requestBody = LocationTemplateFactory.getUpdateLocationLatAndLong(location)
        networkingManager.eventsClient
            .updateLocation(
                location.id,
                requestBody.toRequestBody()
            )
            .getFirstItem { item -> Location.fromItem(item) }.also {
                // Runs only after getFirstItem returns, and stores the location passed in, not the
                // mapped response; the mapped Location stays the call's result.
                appDatabase.locationDao().update(location)
            }
    }
}
