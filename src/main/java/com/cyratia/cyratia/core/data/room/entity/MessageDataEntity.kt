/*
 * Caches one MessageData record per team in the Room table message_data, because teamId is the
 * primary key. The secondary constructor copies a MessageData into a row, and toData copies the
 * same five fields back out unchanged.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.MessageData

@Entity(tableName = "message_data")
data class MessageDataEntity(
    @PrimaryKey val teamId: String,
    val userId: String,
    val memberId: String,
    val contactId: String,
    val unreadCount: Int
) : CacheEntity<MessageData>() {

    constructor(messageData: MessageData) : this(
        teamId = messageData.teamId,
        userId = messageData.userId,
        memberId = messageData.memberId,
        contactId = messageData.contactId,
        unreadCount = messageData.unreadCount
    )

    override fun toData(): MessageData {
        return MessageData(
            teamId = teamId,
            userId = userId,
            memberId = memberId,
            contactId = contactId,
            unreadCount = unreadCount,
        )
    }


    /**
     * Overrides the CacheEntity lifetime with a value in milliseconds: 60 minutes × 60 seconds ×
     * 1000 gives 3600000.
     */
    override fun ttl(): Long {
        // 1 hour
        return 3600000
    }
}
