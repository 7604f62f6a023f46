/*
 * Room DAO for the Division table. Each division is stored with the id of the user it was fetched
 * for, and is read back as a Flow either among a user's active top-level divisions or among the
 * children of one parent.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.DivisionEntity
import com.cyratia.cyratia.core.models.snapi.Division
import kotlinx.coroutines.flow.Flow

@Dao
abstract class DivisionDao {
    @Transaction
    @Query("SELECT * FROM Division WHERE parentId = :parentId")
    abstract fun childDivisionsByParentId(parentId: String): Flow<List<DivisionEntity>>

    /**
     * Rows with an empty parentId count as top level, and any row with isArchived set is left out.
     */
    @Transaction
    @Query("SELECT * FROM Division WHERE userId = :userId AND parentId = '' AND isArchived = 0")
    abstract fun activeDivisionsByUserId(userId: String): Flow<List<DivisionEntity>>

    /**
     * Attaching userId to every entity is what lets activeDivisionsByUserId find these rows later.
     * Existing rows are not cleared first.
     */
    fun addDivisions(userId: String, divisions: List<Division>) {
        _addDivisions(divisions.map { DivisionEntity(userId, it) })
    }

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    protected abstract fun _addDivisions(divisions: List<DivisionEntity>)

    @Query("DELETE FROM Division")
    abstract fun clear()
}
