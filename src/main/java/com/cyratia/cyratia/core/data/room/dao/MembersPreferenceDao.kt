/*
 * Stores member preference records in the Room table membersPreferences. The public add methods
 * map each MembersPreference model to a MembersPreferenceEntity and hand it to a protected insert,
 * so callers never build entities themselves. Reads return the entities for one team, and clear
 * empties the table.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyratia.cyratia.core.data.room.entity.MembersPreferenceEntity
import com.cyratia.cyratia.core.models.snapi.MembersPreference
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MembersPreferenceDao {

    fun addMembersPreferences(membersPreference: List<MembersPreference>) =
        _addMembersPreferences(membersPreference.map { MembersPreferenceEntity(it) })


    fun addMembersPreference(membersPreference: MembersPreference) =
        _addMembersPreference(MembersPreferenceEntity(membersPreference))


    /**
     * Returns entities rather than models, so callers convert each one with toData. Room emits the
     * list again whenever the table changes.
     */
    @Query("SELECT * FROM membersPreferences WHERE teamId = :teamId")
    abstract fun membersPreferencesByTeamId(teamId: String): Flow<List<MembersPreferenceEntity>>

    @Query("DELETE FROM membersPreferences")
    abstract fun clear()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addMembersPreferences(membersPreferences: List<MembersPreferenceEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addMembersPreference(membersPreference: MembersPreferenceEntity)
}
