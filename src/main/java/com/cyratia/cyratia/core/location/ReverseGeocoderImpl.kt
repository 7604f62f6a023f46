package com.cyratia.cyratia.core.location

import android.location.Address
import android.location.Geocoder

import com.cyratia.cyratia.core.models.snapi.Location

import javax.inject.Inject

class ReverseGeocoderImpl @Inject constructor(
    private val geocoder: Geocoder
) : ReverseGeocoder {
    override fun getAddresses(locationName: String, maxResults: Int): List<Address> {
        // Any geocoder exception, such as an unavailable network, is logged and turned into an
        // empty list, so callers never see it.
        return try {
            // A null result from the geocoder also becomes an empty list.
            geocoder.getFromLocationName(locationName, maxResults)?.toList() ?: listOf()
        } catch (e: Exception) {
            e.printStackTrace()
            listOf()
        }
    }

    /**
     * Returns the first address found for the [location]'s address. If the location has no address,
     * the lookup uses its name followed by the address instead.
     */
    override fun getAddress(location: com.cyratia.cyratia.core.models.snapi.Location): Address? =
        if (location.address.isNotEmpty())
            getAddresses(location.address).firstOrNull()
        else
            getAddresses("${location.name}, ${location.address}").firstOrNull()
}
