/*
 * Stores league custom data entries converted from the API model and reads them back per member as
 * a Flow. The single and batch inserts both wrap each model in LeagueCustomDatumEntity and replace
 * conflicting rows, so refetching the same data does not fail; clear empties the whole table.
 */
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
     * REPLACE overwrites a conflicting row here, as in the batch insert below.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addLeagueCustomDatum(leagueCustomDatum: LeagueCustomDatumEntity)

    fun addLeagueCustomDatum(leagueCustomDatum: LeagueCustomDatum) =
        _addLeagueCustomDatum(LeagueCustomDatumEntity(leagueCustomDatum))

    /**
     * REPLACE, as each refetch stores the member's data again under the same ids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addLeagueCustomData(customData: List<LeagueCustomDatumEntity>)

    /**
     * An empty list maps to an empty batch and writes nothing.
     */
    fun addLeagueCustomData(leagueCustomData: List<LeagueCustomDatum>) =
        _addLeagueCustomData(leagueCustomData.map { LeagueCustomDatumEntity(it) })

    /**
     * The flow emits again whenever the table changes, and emits an empty list when the member has
     * no rows.
     */
    @Transaction
    @Query("SELECT * FROM league_custom_datum WHERE memberId = :memberId")
    abstract fun leagueCustomDataByMemberId(memberId: String): Flow<List<LeagueCustomDatumEntity?>>

    /**
     * Removes the data of every member, not only one.
     */
    @Query("DELETE FROM league_custom_datum")
    abstract fun clear()
}
