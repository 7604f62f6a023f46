/*
 * Stores statistics with REPLACE inserts and lets callers observe those of one team. Inserts never
 * remove rows, so only clear, which empties the whole table, drops statistics that are no longer
 * sent.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyratia.cyratia.core.data.room.entity.StatisticEntity
import com.cyratia.cyratia.core.models.snapi.Statistic
import kotlinx.coroutines.flow.Flow

@Dao
abstract class StatisticDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addStatistics(eventStatistic: List<StatisticEntity>)

    fun addStatistics(statistics: List<Statistic>) {
        _addStatistics(statistics.map { StatisticEntity(it) })
    }

    /**
     * Returns every row with this teamId as a list, not a single statistic.
     */
    @Query("SELECT * FROM statistic WHERE teamId = :teamId")
    abstract fun statisticByTeamId(teamId: String): Flow<List<StatisticEntity>>

    @Query("DELETE FROM statistic")
    abstract fun clear()
}
