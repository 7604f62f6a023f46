/*
 * Keeps at most one user metadata row: addUserTslMetadata empties the table before inserting, and
 * reads look the row up by user id.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.UserTslMetadataEntity
import com.cyratia.cyratia.core.models.snapi.UserTslMetadata
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserTslMetadataDao {

    @Insert
    protected abstract fun _addUserTslMetadata(userTslMetadata: UserTslMetadataEntity)

    @Query("Select * from UserTslMetadata where userId = :userId")
    abstract fun userTslMetaDataByUserId(userId: String): Flow<UserTslMetadataEntity>

    @Query("delete from UserTslMetadata")
    abstract fun clear()

    /**
     * The transaction makes clear and the insert commit together, so readers never see the table
     * empty between the two steps.
     */
    @Transaction
    open fun addUserTslMetadata(userTslMetadata: UserTslMetadata) {
        clear()
        _addUserTslMetadata(UserTslMetadataEntity(userTslMetadata))
    }

}
