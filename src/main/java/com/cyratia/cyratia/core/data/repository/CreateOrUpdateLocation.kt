package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.templatefactory.LocationTemplateFactory
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.models.snapi.Location

/**
 * Create or update location.
 *
 * If the location's id isn't empty then it updates the location, otherwise it creates it.
 *
 * @return a location.
 */
suspend fun TeamRepository.createOrUpdateLocation(location: Location): Location {
    val jsonTemplate = LocationTemplateFactory.getCreateOrUpdateLocationTemplate(location)
    val requestBody = jsonTemplate.toRequestBody()
    // An empty id means a new location, so it is created and inserted; otherwise the existing one
    // is updated in place.
    val returnedLocation = if (location.id.isNotEmpty()) {
        networkingManager.eventsClient.updateLocation(location.id, requestBody)
            .getFirstItem { Location.fromItem(it) }
            .also { appDatabase.locationDao().update(it) }
    } else {
        // The server's returned location is stored, not the argument, so the database never keeps
        // the input's empty id.
        networkingManager.eventsClient.createLocation(requestBody)
            .getFirstItem { Location.fromItem(it) }
            .also { appDatabase.locationDao().insert(it) }
    }

    return returnedLocation
}
