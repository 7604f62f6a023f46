/*
 * Turns an Item into a Location shown as a DisplayItem through its id and name. Coordinates are
 * parsed from text and kept only when numeric and within range, and the other fields are copied
 * unchanged.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.models.DisplayItem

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
    val longitude: Double?
) : DisplayItem {

    /**
     * False when either coordinate was dropped, even if the other one is present.
     */
    fun hasCoordinates() = latitude != null && longitude != null

    val isDivisionLocation get() = divisionId.isNotEmpty()

    val addressForDisplay get() = if (address.isEmpty()) "No Address" else address

    companion object {
        fun fromItem(item: Item): Location {
            // Out-of-range coordinates are dropped
            val latitude = item["latitude"].toDoubleOrNull()?.takeIf { !(it > 90.0) && !(it < -90.0) }
            // Bounds are inclusive: a latitude of 90.0 is kept, while 90.5 or non-numeric text
            // becomes null, and the same holds at 180 for longitude.
            val longitude = item["longitude"].toDoubleOrNull()?.takeIf { !(it > 180.0) && !(it < -180.0) }

            return Location(
                item["id"],
                item["address"],
                item["name"],
                item["team_id"],
                item["notes"],
                item["url"],
                item["division_id"],
                item["is_deletable"].toBoolean(),
                latitude,
                longitude
            )
        }
    }

    override val itemId: String get() = id

    override val displayName: String get() = name
}
