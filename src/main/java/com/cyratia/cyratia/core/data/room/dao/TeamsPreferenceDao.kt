/*
 * Stores team preference rows and reads them in three ways: all rows, one team id, or a list of
 * team ids. Each read returns a Flow that re-emits when the TeamsPreferences table changes.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.cyratia.cyratia.core.data.room.entity.TeamsPreferenceEntity
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import kotlinx.coroutines.flow.Flow

@Dao
abstract class TeamsPreferenceDao {

    @Insert
    protected abstract fun _addTeamsPreferences(teamsPreferences: List<TeamsPreferenceEntity>)

    @Query("select * from TeamsPreferences")
    abstract fun allTeamsPreferences(): Flow<List<TeamsPreferenceEntity>>

    /**
     * Room expands the list into one bind parameter per id, so an empty list matches no rows.
     */
    @Query("SELECT * FROM TeamsPreferences WHERE teamId IN (:teamIds)")
    protected abstract fun _allTeamsPreferencesByTeamIds(teamIds: List<String>): Flow<List<TeamsPreferenceEntity>>

    fun allTeamsPreferencesByTeamIds(teamIds: List<String>): Flow<List<TeamsPreferenceEntity>> {
        return _allTeamsPreferencesByTeamIds(teamIds)
    }

    @Insert
    protected abstract fun _addTeamsPreference(teamsPreference: TeamsPreferenceEntity)

    @Query("select * from TeamsPreferences where teamId = :teamId")
    abstract fun teamsPreferenceByTeamId(teamId: String): Flow<TeamsPreferenceEntity>

    /**
     * Every entity built here gets false as its second constructor argument, unlike
     * addTeamsPreference, which uses the one-argument constructor.
     */
    fun addActiveTeamsPreferences(teamsPreferences: List<TeamsPreference>) {
        _addTeamsPreferences(
            teamsPreferences.map {
                TeamsPreferenceEntity(it, false)
            }
        )
    }

    fun addTeamsPreference(teamsPreference: TeamsPreference) {
        _addTeamsPreference(TeamsPreferenceEntity(teamsPreference))
    }

}
