/*
 * Caches messages tagged with the contact id they were fetched for. Reads filter on that contact
 * and on the transport method. Updates look the stored row up first so that the tag is kept.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.cyratia.cyratia.core.data.room.entity.MessageEntity
import com.cyratia.cyratia.core.models.snapi.Message
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MessageDao {

    /**
     * Only rows whose transport_method is exactly 'alert' are returned.
     */
    @Transaction
    @Query("SELECT * FROM message_table WHERE query_contact_id = :contactId AND transport_method = 'alert'")
    abstract fun alertsByContactId(contactId: String): Flow<List<MessageEntity?>>

    @Transaction
    @Query("SELECT * FROM message_table WHERE query_contact_id = :contactId AND transport_method = 'email'")
    abstract fun emailsByContactId(contactId: String): Flow<List<MessageEntity?>>

    /**
     * Default conflict strategy aborts, so adding a message whose id is already stored throws.
     */
    @Insert
    protected abstract fun _addMessages(contacts: List<MessageEntity>)

    fun addMessages(messages: List<Message>, contactId: String){
        _addMessages(messages.map {
            MessageEntity(it, contactId)
        })
    }

    /**
     * This is a blocking query rather than a Flow, so it must not run on the main thread.
     */
    @Query("SELECT * FROM message_table WHERE id = :id")
    protected abstract fun _messageById(id: String): MessageEntity?

    @Update
    protected abstract fun _updateMessage(message: MessageEntity)

    /**
     * The entity is rebuilt with the stored queryContactId; when no row has this id, nothing is
     * written.
     */
    fun updateMessage(message: Message) {
        _messageById(message.id)?.let {
            _updateMessage(MessageEntity(message, it.queryContactId))
        }
    }

    @Query("DELETE FROM message_table WHERE id = :messageId")
    abstract fun deleteMessage(messageId: String)

    @Query("DELETE FROM message_table")
    abstract fun clear()
}
