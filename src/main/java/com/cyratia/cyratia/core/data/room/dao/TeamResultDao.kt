package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyratia.cyratia.core.data.room.entity.TeamResultEntity
import com.cyratia.cyratia.core.models.snapi.TeamResult
import kotlinx.coroutines.flow.Flow

@Dao
abstract class TeamResultDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addTeamResult(teamResult: TeamResultEntity)

    /**
     * Emits one entity, or null when none is stored; if several rows share the team id, Room
     * returns the first.
     */
    @Query("Select * from team_result where teamId = :teamId")
    abstract fun teamResultByTeamId(teamId: String): Flow<TeamResultEntity?>

    @Query("delete from team_result")
    abstract fun clear()

    /**
     * Adds a row without removing an earlier result for the team.
     */
    fun addOrUpdateTeamResult(teamResult: TeamResult) {
        _addTeamResult(TeamResultEntity(teamResult))
    }

}
