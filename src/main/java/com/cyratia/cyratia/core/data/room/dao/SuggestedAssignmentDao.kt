/*
 * Caches suggested assignments per team. The caller gives teamId apart from the models, and every
 * entity built from the list receives it; suggestedAssignmentsByTeamId filters on that value.
 * clear removes the suggestions of all teams.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyratia.cyratia.core.data.room.entity.SuggestedAssignmentEntity
import com.cyratia.cyratia.core.models.snapi.SuggestedAssignment
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SuggestedAssignmentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addSuggestedAssignments(suggestedAssignments: List<SuggestedAssignmentEntity>)

    /**
     * Adds without clearing, so this team's stored suggestions that the new list lacks remain in
     * the table.
     */
    fun addSuggestedAssignments(teamId: String, suggestedAssignments: List<SuggestedAssignment>) {
        _addSuggestedAssignments(suggestedAssignments.map { SuggestedAssignmentEntity(teamId, it) })
    }

    @Query("SELECT * FROM suggested_assignment WHERE teamId = :teamId")
    abstract fun suggestedAssignmentsByTeamId(teamId: String): Flow<List<SuggestedAssignmentEntity>>

    @Query("DELETE FROM suggested_assignment")
    abstract fun clear()
}
