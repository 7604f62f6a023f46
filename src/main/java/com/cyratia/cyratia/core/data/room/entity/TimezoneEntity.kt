/*
 * Caches Timezone records in the timezones table keyed by id, copying each field in through the
 * constructor and back out through toData.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.Timezone

@Entity(tableName = "timezones")
data class TimezoneEntity (

        @PrimaryKey
        val id: String,
        val type: String,
        val description: String,
        val ianaName: String,
        val offset: String

) : CacheEntity<Timezone>() {


    constructor(timezone: Timezone) : this(
            id = timezone.id,
            type = timezone.type,
            description = timezone.description,
            ianaName = timezone.ianaName,
            offset = timezone.offset
    )

    override fun toData(): Timezone = Timezone(
            id = id,
            type = type,
            description = description,
            ianaName = ianaName,
            offset = offset
    )

    /**
     * Of the entities here, only this one overrides ttl, returning -1 in place of CacheEntity's
     * own value.
     */
    override fun ttl(): Long = -1

}
