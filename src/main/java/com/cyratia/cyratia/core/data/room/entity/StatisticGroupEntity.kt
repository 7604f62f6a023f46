/*
 * Mirrors a StatisticGroup as a cache entity, copying its four fields in and rebuilding the model
 * from them.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.StatisticGroup

data class StatisticGroupEntity(
    val id: String,
    val name: String,
    val position: Int,
    val teamId: String
) : CacheEntity<StatisticGroup>() {
    constructor(group: StatisticGroup) : this(
        group.id,
        group.name,
        group.position,
        group.teamId
    )

    /**
     * Passes the fields back in constructor order.
     */
    override fun toData() = StatisticGroup(
        id,
        name,
        position,
        teamId
    )
}
