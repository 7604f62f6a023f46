/*
 * Stores an EventStatistic's Float total with its event, team and statistic ids as a Room row
 * keyed by id. It copies values both ways between the row and the model.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.EventStatistic

@Entity
data class EventStatisticEntity(
    @PrimaryKey
    val id: String,
    val total: Float,
    val statisticId: String,
    val eventId: String,
    val teamId: String,
) : CacheEntity<EventStatistic>() {

    /**
     * Copies the model's five fields in order, and total keeps Float precision.
     */
    constructor(
        eventStatistic: EventStatistic
    ) : this(
        eventStatistic.id,
        eventStatistic.total,
        eventStatistic.statisticId,
        eventStatistic.eventId,
        eventStatistic.teamId
    )

    override fun toData(): EventStatistic {
        return EventStatistic(
            id,
            total,
            statisticId,
            eventId,
            teamId
        )
    }
}
