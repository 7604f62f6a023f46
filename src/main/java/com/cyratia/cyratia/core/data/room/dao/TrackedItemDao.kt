package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyratia.cyratia.core.data.room.entity.TrackedItemEntity
import com.cyratia.cyratia.core.models.snapi.TrackedItem
import kotlinx.coroutines.flow.Flow

@Dao
abstract class TrackedItemDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addTrackedItems(trackedItems: List<TrackedItemEntity>)

    @Query("Select * from tracked_item where teamId = :teamId")
    abstract fun trackedItemsByTeamId(teamId: String): Flow<List<TrackedItemEntity>>

    /**
     * Emits the single row with that id, or null when there is none, and re-emits when the
     * tracked_item table changes.
     */
    @Query("Select * from tracked_item where id = :trackedItemId")
    abstract fun trackedItemById(trackedItemId: String): Flow<TrackedItemEntity?>

    @Query("delete from tracked_item")
    abstract fun clear()

    /**
     * Inserts without deleting first. A row whose primary key is already stored is replaced.
     */
    fun addOrUpdateTrackedItems(trackedItems: List<TrackedItem>) {
        _addTrackedItems(
            trackedItems.map {
                TrackedItemEntity(it)
            }
        )
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addTrackedItem(trackedItem: TrackedItemEntity)

    fun addOrUpdateTrackedItem(trackedItem: TrackedItem) {
        _addTrackedItem(TrackedItemEntity(trackedItem))
    }

    /**
     * Deletes only that item's row. Its statuses live in TrackedItemStatus and are not touched
     * here.
     */
    fun clearByTrackedItemId(trackedItemId: String) {
        _clearByTrackedItemId(trackedItemId)
    }

    @Query("delete from tracked_item where id = :trackedItemId")
    protected abstract fun _clearByTrackedItemId(trackedItemId: String)

}
