/*
 * Stores assignments in the Room table assignments and exposes them as a Flow per event and team.
 * addOrUpdateAssignments replaces the whole table with a new list, while addOrUpdateAssignment and
 * deleteAssignment change a single row and leave the rest in place.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.AssignmentEntity
import com.cyratia.cyratia.core.models.snapi.Assignment
import kotlinx.coroutines.flow.Flow

@Dao
abstract class AssignmentDao {

    @Transaction
    open fun addOrUpdateAssignments(assignments: List<Assignment?>) {
        clear()
        // Null entries are dropped; an empty or all-null list leaves the table empty after
        // clear().
        _addAssignments(assignments.filterNotNull().map { AssignmentEntity(it) })
    }

    /**
     * Relies on REPLACE: an entity whose key already exists overwrites that row instead of
     * failing.
     */
    fun addOrUpdateAssignment(assignment: Assignment) {
        _addAssignment(AssignmentEntity(assignment))
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addAssignments(assignments: List<AssignmentEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addAssignment(assignments: AssignmentEntity)

    @Transaction
    @Query("SELECT * FROM assignments " +
            "WHERE event_id = :eventId AND team_id = :teamId")
    abstract fun assignmentsByEventAndTeamId(eventId: String, teamId: String): Flow<List<AssignmentEntity?>?>

    @Query("DELETE from assignments")
    abstract fun clear()

    @Query("DELETE FROM assignments WHERE id = :assignmentId")
    abstract fun deleteAssignment(assignmentId: String)
}
