/*
 * Room DAO for custom_fields. addCustomFields converts models to CustomFieldEntity and inserts
 * them with REPLACE, customFieldsByTeamId streams one team's rows filtered by the league flag, and
 * clear empties the table.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.CustomFieldEntity
import com.cyratia.cyratia.core.models.snapi.CustomField
import kotlinx.coroutines.flow.Flow

@Dao
abstract class CustomFieldDao {

    /**
     * Both conditions must match, so a team's league fields and its own fields come back from
     * separate calls with opposite flags.
     */
    @Transaction
    @Query("SELECT * FROM custom_fields WHERE team_id = :teamId AND is_league_field = :isLeagueField")
    abstract fun customFieldsByTeamId(
        teamId: String,
        isLeagueField: Boolean
    ): Flow<List<CustomFieldEntity>>

    fun addCustomFields(customFields: List<CustomField>) {
        _addCustomFields(customFields.map { CustomFieldEntity(it) })
    }

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    protected abstract fun _addCustomFields(customFields: List<CustomFieldEntity>)

    @Query("DELETE FROM custom_fields")
    abstract fun clear()
}
