/*
 * Stores a SportPosition in the Room table "sport_position", keyed by id. The constructor and
 * toData convert in each direction, and ttl returns -1L as SportEntity does.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.SportPosition

@Entity(tableName = "sport_position")
data class SportPositionEntity (
    @PrimaryKey
    val id: String,
    val sportId: String,
    val label: String
) : CacheEntity<SportPosition>() {

    /**
     * Positional, and all three values are Strings, so a wrong order still compiles but writes
     * swapped columns.
     */
    constructor(sportPosition: SportPosition) : this(
            sportPosition.id,
            sportPosition.sportId,
            sportPosition.label
    )

    override fun toData(): SportPosition {
        return SportPosition(id = id, sportId = sportId, label = label)
    }

    override fun ttl(): Long {
        return -1L
    }

}
