/*
 * Stores a Location as a cache row: the secondary constructor copies each field in, and toData
 * rebuilds a Location from the stored values, keeping nullable coordinates as they are.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.Location

data class LocationEntity(
    val id: String,
    val teamId: String,
    val divisionId: String,
    val address: String,
    val name: String,
    val notes: String,
    val url: String,
    val isDeletable: Boolean,
    val latitude: Double?,
    val longitude: Double?
) : CacheEntity<Location>() {
    constructor(location: Location) : this(
        location.id, location.teamId, location.divisionId, location.address, location.name, location.notes,
        location.url, location.isDeletable, location.latitude, location.longitude
    )

    /**
     * Arguments are positional and ordered differently from this class's fields, so reordering
     * either side swaps same-typed string values without a compile error.
     */
    override fun toData() = Location(id, address, name, teamId, notes, url, divisionId, isDeletable, latitude, longitude)
}
