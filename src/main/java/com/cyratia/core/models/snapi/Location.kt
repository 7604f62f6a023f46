/*
 * Converts between a generic API Item, read field by field as text, and a typed Location, and
 * builds template request bodies going the other way. fromItem parses that text into a boolean and
 * range-checked coordinates. The Location then feeds display lists through DisplayItem and the
 * helper checks below. addUpdateRequestBody and addressBackFillRequestBody each send only part of
 * the fields.
 */
package com.cyratia.core.models.snapi

import android.location.Address
import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.Template
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.models.DisplayItem
import okhttp3.RequestBody

data class Location(
    val id: String,
    val address: String,
    val name: String,
    val teamId: String,
    val notes: String,
    val url: String,
    val divisionId: String,
    val isDeletable: Boolean,
    val latitude: Double?,
    val longitude: Double?,
) : DisplayItem {
    override val itemId = id
    
    override val displayName = name

    /**
     * False when either coordinate is null, which includes a value that fromItem dropped as
     * unparseable or out of range.
     */
    fun hasCoordinates() = (latitude != null && longitude != null)
    fun isDivisionLocation() = divisionId.isNotEmpty()
    /**
     * Only a zero-length address gets the placeholder; an address of only spaces is returned
     * unchanged.
     */
    fun getAddressForDisplay() = if (address.isNotEmpty()) address else "No Address"

    companion object {
        fun fromItem(item: Item): Location {
            // Coordinates outside the valid latitude/longitude range are dropped
            val latitude = item.get("latitude").toDoubleOrNull()?.takeIf { !(it > 90.0) && !(it < -90.0) }
            // Both bounds are kept: 180.0 stays, 180.5 becomes null, and non-numeric text also
            // gives null.
            val longitude =
                item.get("longitude").toDoubleOrNull()?.takeIf { !(it > 180.0) && !(it < -180.0) }

            return Location(
                id = item.get("id"),
                name = item.get("name"),
                address = item.get("address"),
                url = item.get("url"),
                notes = item.get("notes"),
                teamId = item.get("team_id"),
                latitude = latitude,
                longitude = longitude,
                isDeletable = item.get("is_deletable").toBoolean(),
                divisionId = item.get("division_id")
            )
        }

        /**
         * Sends only name, address, url, notes and team_id; id, coordinates, divisionId and
         * isDeletable are left out.
         */
        fun addUpdateRequestBody(location: Location): RequestBody {
            return Template(
                data = listOf(
                    Data(name = "name", value = location.name),
                    Data(name = "address", value = location.address),
                    Data(name = "url", value = location.url),
                    Data(name = "notes", value = location.notes),
                    Data(name = "team_id", value = location.teamId)
                )
            ).toRequestBody()
        }

        fun addressBackFillRequestBody(address: Address): RequestBody {
            return Template(
                data = listOf(
                    Data(name = "latitude", value = address.latitude),
                    Data(name = "longitude", value = address.longitude)
                )
            ).toRequestBody()
        }
    }
}
