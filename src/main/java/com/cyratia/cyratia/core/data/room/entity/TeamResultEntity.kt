/*
 * Caches a TeamResult as a team_result row keyed by id: the constructor copies id, teamId and
 * overallRecord in, and toData copies them back out.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.TeamResult

@Entity(tableName = "team_result")
data class TeamResultEntity (

        @PrimaryKey
        val id: String,
        val teamId: String,
        val overallRecord: String

) : CacheEntity<TeamResult>() {

    constructor(teamResult: TeamResult) : this(
        id = teamResult.id,
        teamId = teamResult.teamId,
        overallRecord = teamResult.overallRecord
    )

    override fun toData(): TeamResult = TeamResult(
        id = id,
        teamId = teamId,
        overallRecord = overallRecord
    )

}
