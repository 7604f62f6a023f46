/*
 * Caches a Country as a row of the `country` table keyed by id, and the secondary constructor and
 * toData copy id and name in each direction.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.Country

@Entity(tableName = "country")
data class CountryEntity(
    @PrimaryKey val id: String,
    val name: String
) : CacheEntity<Country>() {

    constructor(country: Country) : this(
        id = country.id,
        name = country.name
    )

    override fun toData(): Country = Country(
        id = id,
        name = name
    )
}
