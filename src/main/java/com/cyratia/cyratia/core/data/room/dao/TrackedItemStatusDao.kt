/*
 * Stores tracked item statuses, mapping TrackedItemStatus models to entities before inserting, and
 * lets callers observe them either for one tracked item or for a whole team.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.cyratia.cyratia.core.data.room.entity.TrackedItemStatusEntity
import com.cyratia.cyratia.core.models.snapi.TrackedItemStatus
import kotlinx.coroutines.flow.Flow

@Dao
abstract class TrackedItemStatusDao {

    @Insert
    protected abstract fun _addTrackedItemStatuses(trackedItemStatuses: List<TrackedItemStatusEntity>)

    /**
     * Both reads filter the same table on different columns, so a status row stored once shows up
     * both in its tracked item's list and in its team's list.
     */
    @Query("Select * from TrackedItemStatus where trackedItemId = :trackedItemId")
    abstract fun trackedItemStatusesByTrackedItemId(trackedItemId: String): Flow<List<TrackedItemStatusEntity>>

    @Query("Select * from TrackedItemStatus where teamId = :teamId")
    abstract fun trackedItemStatusesByTeamId(teamId: String): Flow<List<TrackedItemStatusEntity>>

    @Query("delete from TrackedItemStatus")
    abstract fun clear()

    /**
     * Inserts the whole mapped list in a single call; nothing is deleted first.
     */
    fun addOrUpdateTrackedItemStatuses(trackedItemStatuses: List<TrackedItemStatus>) {
        _addTrackedItemStatuses(
            trackedItemStatuses.map {
                TrackedItemStatusEntity(it)
            }
        )
    }

    @Insert
    protected abstract fun _addTrackedItemStatus(trackedItemStatus: TrackedItemStatusEntity)

    fun addOrUpdateTrackedItemStatus(trackedItemStatus: TrackedItemStatus) {
        _addTrackedItemStatus(TrackedItemStatusEntity(trackedItemStatus))
    }

}
