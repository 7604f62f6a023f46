/*
 * Caches sport positions and lets callers observe the positions of one sport. updateSportPositions
 * empties the table and inserts the new list in one transaction. Passing only one sport's
 * positions therefore removes the positions of every other sport.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.SportPositionEntity
import com.cyratia.cyratia.core.models.snapi.SportPosition
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SportPositionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addSportPositions(sportPositions: List<SportPositionEntity>)

    @Transaction
    open fun updateSportPositions(sportPositions: List<SportPosition>) {
        clear()
        _addSportPositions(sportPositions.map { SportPositionEntity(it) })
    }

    @Transaction
    @Query(
        "" +
                "SELECT * FROM sport_position " +
                "WHERE sportId = :sportId")
    /**
     * Emits an empty list when no position has this sportId.
     */
    abstract fun sportPositionsBySportId(sportId: String): Flow<List<SportPositionEntity>>

    @Query("DELETE FROM sport_position")
    abstract fun clear()
}
