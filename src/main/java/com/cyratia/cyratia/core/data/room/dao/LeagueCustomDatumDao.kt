package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.LeagueCustomDatumEntity
import com.cyratia.cyratia.core.models.snapi.LeagueCustomDatum
import kotlinx.coroutines.flow.Flow

@Dao
abstract class LeagueCustomDatumDao {

    /**
     * REPLACE overwrites a conflicting row here, unlike the batch insert below.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addLeagueCustomDatum(leagueCustomDatum: LeagueCustomDatumEntity)

    fun addLeagueCustomDatum(leagueCustomDatum: LeagueCustomDatum) =
        _addLeagueCustomDatum(LeagueCustomDatumEntity(leagueCustomDatum))

    /**
     * Default strategy is ABORT, so one conflicting key throws and the whole batch is rolled back.
     */
    @Insert
    protected abstract fun _addLeagueCustomData(customData: List<LeagueCustomDatumEntity>)

    fun addLeagueCustomData(leagueCustomData: List<LeagueCustomDatum>) =
        _addLeagueCustomData(leagueCustomData.map { LeagueCustomDatumEntity(it) })

    /**
     * Emits a new list each time the table changes. The list is empty when the member has no data.
     */
    @Transaction
    @Query("SELECT * FROM league_custom_data_table WHERE member_id = :memberId")
    abstract fun leagueCustomDataByMemberId(memberId: String): Flow<List<LeagueCustomDatumEntity?>>

    @Query("DELETE FROM league_custom_data_table")
    abstract fun clear()
}
