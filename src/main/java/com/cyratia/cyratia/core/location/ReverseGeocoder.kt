/*
 * Looks up Addresses by place name, one result by default, or for a Location.
 */
package com.cyratia.cyratia.core.location

import android.location.Address

import com.cyratia.cyratia.core.models.snapi.Location

interface ReverseGeocoder {
    fun getAddresses(locationName: String, maxResults: Int = 1): List<Address>
    fun getAddress(location: Location): Address?
}
