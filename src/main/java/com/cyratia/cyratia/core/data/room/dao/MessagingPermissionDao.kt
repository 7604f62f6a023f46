package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyratia.cyratia.core.data.room.entity.MessagingPermissionEntity
import com.cyratia.cyratia.core.models.snapi.MessagingPermission
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MessagingPermissionDao {

    /**
     * REPLACE overwrites the stored permission with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addMessagingPermission(messagingPermission: MessagingPermissionEntity)

    fun addMessagingPermission(messagingPermission: MessagingPermission) =
        _addMessagingPermission(MessagingPermissionEntity(messagingPermission))

    /**
     * Returns a single entity. If several permissions are linked to the team, only the first row
     * is returned. It reads the table and team key that the entity writes (no relation table is created).
     */
    @Query("SELECT * FROM messaging_permission WHERE teamId = :teamId")
    abstract fun messagingPermissionByTeamId(teamId: String): Flow<MessagingPermissionEntity?>

    /**
     * Only permissions are removed. The team relation rows are left in place.
     */
    @Query("DELETE FROM messaging_permission")
    abstract fun clear()

}
