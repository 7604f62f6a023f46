/*
 * Geocoder-backed lookup that returns at most 10 matches for a location name.
 */
package com.cyratia.core.location

import android.location.Address
import android.location.Geocoder
import java.io.IOException
import javax.inject.Inject

class ReverseGeocoderImpl @Inject constructor(private val geocoder: Geocoder) : ReverseGeocoder {
    @Throws(IOException::class)
    override fun getAddresses(address: String): MutableList<Address> {
        // A null result from Geocoder becomes an empty mutable list.
        return geocoder.getFromLocationName(address, 10) ?: mutableListOf()
    }
}
