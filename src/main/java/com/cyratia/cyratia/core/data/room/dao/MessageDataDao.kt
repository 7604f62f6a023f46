/*
 * Caches message data rows read per user as a Flow. Writes convert each model to MessageDataEntity
 * and replace conflicting rows.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.MessageDataEntity
import com.cyratia.cyratia.core.models.snapi.MessageData
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MessageDataDao {

    /**
     * Re-emits the user's rows on every table change, and emits an empty list when there are none.
     */
    @Transaction
    @Query("SELECT * FROM message_data WHERE userId = :userId")
    abstract fun messageDataByUserId(userId: String): Flow<List<MessageDataEntity?>>

    /**
     * REPLACE: a refresh stores the team's new counts over the ones kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addMessageData(messageData: List<MessageDataEntity>)

    fun addMessageData(messageData: List<MessageData>) =
        _addMessageData(messageData.map {
            MessageDataEntity(it)
        })

    /**
     * Drops the data of every user.
     */
    @Query("DELETE FROM message_data")
    abstract fun clear()
}
