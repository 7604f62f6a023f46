/*
 * Maps a Sport model to a row of the Room table "sport", keyed by id, with one column per Sport
 * property. The secondary constructor copies a Sport in and toData rebuilds one on the way out, so
 * a new Sport field must be added to both. ttl reports -1L for every row.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.Sport

@Entity(tableName = "sport")
data class SportEntity(
        @PrimaryKey
        val id: String,
        val type: String,
        val name: String,
        val hasOvertime: Boolean,
        val hasShootouts: Boolean,
        val overtimeLabel: String,
        val overtimeAbbreviation: String,
        val shootoutLabel: String,
        val shootoutAbbreviation: String,
        val sportLogoLink: String,
        val isNonSportGroup: Boolean
) : CacheEntity<Sport>() {

    constructor(sport: Sport) : this(
            id = sport.id,
            type = sport.type,
            name= sport.name,
            hasOvertime = sport.hasOvertime,
            hasShootouts = sport.hasShootouts,
            overtimeLabel = sport.overtimeLabel,
            overtimeAbbreviation = sport.overtimeAbbreviation,
            shootoutLabel = sport.shootoutLabel,
            shootoutAbbreviation = sport.shootoutAbbreviation,
            sportLogoLink = sport.sportLogoLink,
            isNonSportGroup = sport.isNonSportGroup
    )

    /**
     * Arguments here are positional, so their order must match Sport's constructor. Several
     * neighbours share a type (overtimeLabel and shootoutLabel, hasOvertime and hasShootouts), so
     * a reorder would swap values without any compile error.
     */
    override fun toData(): Sport {
        return Sport(
                id,
                type,
                name,
                hasOvertime,
                hasShootouts,
                overtimeLabel,
                overtimeAbbreviation,
                shootoutLabel,
                shootoutAbbreviation,
                sportLogoLink,
                isNonSportGroup)
    }

    override fun ttl(): Long {
        return -1L
    }
}
