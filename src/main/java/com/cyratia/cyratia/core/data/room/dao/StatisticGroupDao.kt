/*
 * Stores statistic groups: addStatisticGroups converts each model to an entity and writes it with
 * REPLACE. statisticGroupsByTeamId observes one team's groups, and clear wipes the groups of all
 * teams.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyratia.cyratia.core.data.room.entity.StatisticGroupEntity
import com.cyratia.cyratia.core.models.snapi.StatisticGroup
import kotlinx.coroutines.flow.Flow

@Dao
abstract class StatisticGroupDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addStatisticGroups(eventStatistic: List<StatisticGroupEntity>)

    /**
     * An empty list inserts nothing and leaves the existing groups in place.
     */
    fun addStatisticGroups(eventStatistics: List<StatisticGroup>) {
        _addStatisticGroups(eventStatistics.map { StatisticGroupEntity(it) })
    }

    @Query("SELECT * FROM statistic_group WHERE teamId = :teamId")
    abstract fun statisticGroupsByTeamId(teamId: String): Flow<List<StatisticGroupEntity>>

    @Query("DELETE FROM statistic_group")
    abstract fun clear()
}
