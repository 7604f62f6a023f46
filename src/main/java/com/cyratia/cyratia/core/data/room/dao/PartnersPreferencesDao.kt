/*
 * Keeps partners-preferences rows that callers look up by team and partner name.
 * addPartnersPreferences converts the model and writes it with REPLACE, so a later save with a
 * conflicting key overwrites the earlier one. clear empties the whole table.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyratia.cyratia.core.data.room.entity.PartnersPreferencesEntity
import com.cyratia.cyratia.core.models.snapi.PartnersPreferences
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PartnersPreferencesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addPartnersPreferences(partnersPreferences: PartnersPreferencesEntity)

    /**
     * Shares its name with the single-row insert above, and Kotlin picks between the two by the
     * argument type.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addPartnersPreferences(partnersPreferences: List<PartnersPreferencesEntity>)

    fun addPartnersPreferences(partnersPreferences: PartnersPreferences) {
        _addPartnersPreferences(PartnersPreferencesEntity(partnersPreferences))
    }

    /**
     * Emits null while no row matches both teamId and partnerName, and emits again after any
     * change to the table.
     */
    @Query("SELECT * FROM partners_preferences WHERE teamId = :teamId AND partnerName = :partnerName")
    abstract fun partnersPreferencesByTeamIdAndPartnerName(teamId: String, partnerName: String): Flow<PartnersPreferencesEntity?>

    @Query("DELETE FROM partners_preferences")
    abstract fun clear()
}
