/*
 * Room DAO for event_statistics. Models are converted to EventStatisticEntity and inserted with
 * REPLACE, rows are streamed per team through a Flow, and clear wipes the table.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.EventStatisticEntity
import com.cyratia.cyratia.core.models.snapi.EventStatistic
import kotlinx.coroutines.flow.Flow

@Dao
abstract class EventStatisticDao {
    @Transaction
    @Query("SELECT * FROM event_statistics WHERE team_id = :teamId")
    abstract fun eventStatisticsByTeamId(teamId: String): Flow<List<EventStatisticEntity>>

    /**
     * This only upserts, so statistics absent from the list stay stored until clear runs.
     */
    fun addEventStatistics(eventStatistics: List<EventStatistic>) {
        _addEventStatistics(eventStatistics.map { EventStatisticEntity(it) })
    }

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    protected abstract fun _addEventStatistics(eventStatistic: List<EventStatisticEntity>)

    @Query("DELETE FROM event_statistics")
    abstract fun clear()
}
