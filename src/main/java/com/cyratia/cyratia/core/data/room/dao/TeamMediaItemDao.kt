/*
 * Persists media items and reads them by the media group they belong to; addOrUpdateTeamMediaItems
 * converts each TeamMediaItem to an entity and inserts the whole list in one call.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.cyratia.cyratia.core.data.room.entity.TeamMediaItemEntity
import com.cyratia.cyratia.core.models.snapi.TeamMediaItem
import kotlinx.coroutines.flow.Flow

@Dao
abstract class TeamMediaItemDao {

    @Insert
    protected abstract fun _addTeamMediaItems(teamMediaItems: List<TeamMediaItemEntity>)

    /**
     * Filters on mediaGroupId, not on a team id; an unknown group id emits an empty list.
     */
    @Query("Select * from TeamMediaItem where mediaGroupId = :groupId")
    abstract fun teamMediaItemsByGroupId(groupId: String): Flow<List<TeamMediaItemEntity>>

    @Query("delete from TeamMediaItem")
    abstract fun clear()

    @Query("delete from TeamMediaItem where id = :teamMediaItemId")
    abstract fun deleteTeamMediaItem(teamMediaItemId: String)

    fun addOrUpdateTeamMediaItems(teamMediaItems: List<TeamMediaItem>) {
        _addTeamMediaItems(
            teamMediaItems.map {
                TeamMediaItemEntity(it)
            }
        )
    }

}
