/*
 * Caches teams and exposes them as Room Flows by id, by a list of ids, by division and by active
 * status, plus a one-shot read of all ids. Writes are REPLACE inserts of TeamEntity built from
 * Team, so saving a team again overwrites the row with the conflicting key.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.TeamEntity
import com.cyratia.cyratia.core.models.snapi.Team
import kotlinx.coroutines.flow.Flow

@Dao
abstract class TeamDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addTeams(teams: List<TeamEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addTeam(team: TeamEntity)

    /**
     * This method does not suspend, so it blocks the calling thread. Room rejects it on the main
     * thread unless the database allows main-thread queries.
     */
    fun addTeam(team: Team) {
        _addTeam(TeamEntity(team))
    }

    fun addTeams(teams: List<Team>) {
        _addTeams(teams.map { TeamEntity(it) })
    }

    @Transaction
    @Query("SELECT * FROM team WHERE id = :id")
    abstract fun teamById(id: String): Flow<TeamEntity?>

    /**
     * An empty teamIds list matches no rows. Ids with no stored team are skipped, so the result
     * can be shorter than the input.
     */
    @Transaction
    @Query("SELECT * FROM team WHERE id in (:teamIds)")
    abstract fun teamsByTeamIds(teamIds: List<String>): Flow<List<TeamEntity>>

    /**
     * This is a one-shot suspend read, not a Flow: it returns the ids present at the moment of the
     * call and does not update later.
     */
    @Query("SELECT id FROM team")
    abstract suspend fun teamIds(): List<String>

    /**
     * Only rows whose status is exactly 'active' match. Any other value, including null, is left
     * out.
     */
    @Transaction
    @Query("SELECT * FROM team WHERE status = 'active'")
    abstract fun activeTeams(): Flow<List<TeamEntity>>

    @Transaction
    @Query("SELECT * FROM team WHERE division_id = :divisionId")
    abstract fun divisionalTeams(divisionId: String): Flow<List<TeamEntity>>

    @Transaction
    @Query("DELETE FROM team WHERE id = :id")
    abstract fun deleteTeam(id: String)

    @Query("DELETE FROM team")
    abstract fun clear()
}
