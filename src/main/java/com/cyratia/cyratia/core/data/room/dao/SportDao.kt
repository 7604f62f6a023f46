/*
 * Caches the list of sports. updateSports swaps the whole table for a new list, and updateSport
 * writes one sport over any conflicting row. The two read methods observe one sport or all of
 * them.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.SportEntity
import com.cyratia.cyratia.core.models.snapi.Sport
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SportDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addSports(sports: List<SportEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addSport(sport: SportEntity)

    @Transaction
    @Query("SELECT * FROM sport WHERE id = :id")
    abstract fun sportById(id: String): Flow<SportEntity?>

    @Transaction
    @Query("SELECT * FROM sport")
    abstract fun allSports(): Flow<List<SportEntity>>

    /**
     * Clear and insert run in one transaction, so allSports observers get the old list or the new
     * one, and a failing insert rolls the clear back.
     */
    @Transaction
    open fun updateSports(sports: List<Sport>) {
        clear()
        _addSports(sports.map { SportEntity(it) })
    }

    /**
     * Does not clear, so every other stored sport stays as it is.
     */
    fun updateSport(sport: Sport) {
        _addSport(SportEntity(sport))
    }

    @Query("DELETE FROM sport")
    abstract fun clear()
}
