/*
 * Persists team media groups: the public add methods map TeamMediaGroup models to
 * TeamMediaGroupEntity and hand them to the protected inserts, while reads are per team and
 * deletes are by id or for the whole table.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.cyratia.cyratia.core.data.room.entity.TeamMediaGroupEntity
import com.cyratia.cyratia.core.models.snapi.TeamMediaGroup
import kotlinx.coroutines.flow.Flow

@Dao
abstract class TeamMediaGroupDao {

    @Insert
    protected abstract fun _addTeamMediaGroup(teamMediaGroup: TeamMediaGroupEntity)

    @Insert
    protected abstract fun _addTeamMediaGroups(teamMediaGroups: List<TeamMediaGroupEntity>)

    /**
     * Emits a new list each time the TeamMediaGroup table changes, including after
     * deleteTeamMediaGroup or clear.
     */
    @Query("Select * from TeamMediaGroup where teamId = :teamId")
    abstract fun teamMediaGroupsByTeamId(teamId: String): Flow<List<TeamMediaGroupEntity>>

    @Query("delete from TeamMediaGroup")
    abstract fun clear()

    fun addOrUpdateTeamMediaGroups(teamMediaGroups: List<TeamMediaGroup>) {
        _addTeamMediaGroups(
            teamMediaGroups.map {
                TeamMediaGroupEntity(it)
            }
        )
    }

    fun addOrUpdateTeamMediaGroup(teamMediaGroup: TeamMediaGroup) {
        _addTeamMediaGroup(TeamMediaGroupEntity(teamMediaGroup))
    }

    @Query("delete from TeamMediaGroup where id = :teamMediaGroupId")
    abstract fun deleteTeamMediaGroup(teamMediaGroupId: String)

}
