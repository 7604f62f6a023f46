/*
 * Contract for looking up Address matches from a location-name string, which may throw
 * IOException.
 */
package com.cyratia.core.location

import android.location.Address
import java.io.IOException

interface ReverseGeocoder {
    @Throws(IOException::class)
    fun getAddresses(address: String): MutableList<Address>
}
