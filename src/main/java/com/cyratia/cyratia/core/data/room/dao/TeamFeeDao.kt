/*
 * Stores and reads team fee rows in Room: the public add methods map each TeamFee model to a
 * TeamFeeEntity and pass the result to the protected insert, and callers read fees back per team
 * as a Flow.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.cyratia.cyratia.core.data.room.entity.TeamFeeEntity
import com.cyratia.cyratia.core.models.snapi.TeamFee
import kotlinx.coroutines.flow.Flow

@Dao
abstract class TeamFeeDao {

    /**
     * Room re-runs this query and emits a new list whenever the TeamFee table changes; an unknown
     * team id emits an empty list.
     */
    @Query("Select * from TeamFee where teamId = :teamId")
    abstract fun teamFeesByTeamId(teamId: String): Flow<List<TeamFeeEntity>>

    @Query("delete from TeamFee")
    abstract fun clear()

    fun addOrUpdateTeamFees(teamFees: List<TeamFee>) {
        _addTeamFees(
            teamFees.map {
                TeamFeeEntity(it)
            }
        )
    }

    @Insert
    protected abstract fun _addTeamFees(teamFees: List<TeamFeeEntity>)

    fun addOrUpdateTeamFee(teamFee: TeamFee) {
        _addTeamFee(TeamFeeEntity(teamFee))
    }

    @Insert
    protected abstract fun _addTeamFee(teamFee: TeamFeeEntity)

    fun deleteTeamFeeById(teamFeeId: String) {
        _deleteTeamFeeById(teamFeeId)
    }

    @Query("delete from TeamFee where id = :teamFeeId")
    protected abstract fun _deleteTeamFeeById(teamFeeId: String)

}
