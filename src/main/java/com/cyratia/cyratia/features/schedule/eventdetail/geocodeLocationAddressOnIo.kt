package com.cyratia.cyratia.features.schedule.eventdetail

import com.cyratia.cyratia.core.extensions.logE

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each name is tried in order, and any exception is logged and counted as no match.
 */
internal suspend fun EventDetailViewModel.geocodeLocationAddressOnIo(locationNamesToTry: List<String>) = withContext(Dispatchers.IO) {
    // Each name is a fallback for the previous one; post the first one that resolves.
    val address = locationNamesToTry.map { locationName ->
        try {
            // Asks for at most one result; a null or empty list gives null, so a later name is
            // used.
            geocoder.getFromLocationName(locationName, 1)?.firstOrNull()
        } catch (e: Exception) {
            "Error geocoding location address".logE(e = e)
            null
        }
    }.firstOrNull { it != null }
    // Posts null when no name resolves.
    addressLiveData.postValue(address)
}
