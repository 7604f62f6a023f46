/*
 * Caches a TrackedItem as a row keyed by id, copying id, type, name and teamId in through the
 * constructor and back out in toData.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.TrackedItem

/**
 * teamId has no index or foreign key here, so many rows may share one team.
 */
@Entity(tableName = "team_subscribed_item")
data class TrackedItemEntity(

        @PrimaryKey
        val id: String,
        val type: String,
        val name: String,
        val teamId: String

) : CacheEntity<TrackedItem>() {

    constructor(trackedItem: TrackedItem) : this(
            id = trackedItem.id,
            type = trackedItem.type,
            name = trackedItem.name,
            teamId = trackedItem.teamId
    )

    override fun toData(): TrackedItem = TrackedItem(
            id = id, type = type, name = name, teamId = teamId
    )
}
