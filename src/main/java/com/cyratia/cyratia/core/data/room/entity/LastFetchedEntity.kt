/*
 * Stores, for each type key, when that type was last fetched, defaulting to the current epoch
 * milliseconds.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "last_fetched")
class LastFetchedEntity(
    @PrimaryKey val lastFetchedType: String,
    val lastFetched: Long = System.currentTimeMillis()
)
