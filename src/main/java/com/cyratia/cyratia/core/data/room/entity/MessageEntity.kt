/*
 * Stores a Message as a row in the Room table messages, keyed by message id, and rebuilds the
 * Message from that row. A row needs two inputs: the Message and a separate memberId, which goes
 * into queryContactId. The Message's own updatedAt is held in the updatedAtEntity column and
 * mapped back to updatedAt on read.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.Message

/**
 * Because id alone is the primary key, each message id has exactly one row and so keeps only one
 * queryContactId value, even if the same message is stored under several member ids.
 */
@Entity(tableName = "messages")
data class MessageEntity(
    @PrimaryKey val id: String,
    val queryContactId: String,
    val status: String,
    val teamId: String,
    val divisionId: String,
    val memberId: String,
    val userId: String,
    val senderId: String,
    val senderName: String,
    val senderType: String,
    val messageSourceId: String,
    val flags: Int,
    val receiptableId: String,
    val receiptableType: String,
    val readAt: String,
    val updatedAtEntity: String,
    val createdAt: String,
    val subject: String,
    val recipientsString: String,
    val messageType: String,
    val body: String,
    val senderThumbnailUrl: String,
) : CacheEntity<Message>() {

    /**
     * The memberId parameter fills queryContactId, while message.memberId fills the memberId
     * column, so the two columns can hold different values.
     */
    constructor(message: Message, memberId: String) : this(
        id = message.id,
        queryContactId = memberId,
        status = message.status,
        teamId = message.teamId,
        divisionId = message.divisionId,
        memberId = message.memberId,
        userId = message.userId,
        senderId = message.senderId,
        senderName = message.senderName,
        senderType = message.senderType,
        messageSourceId = message.messageSourceId,
        flags = message.flags,
        receiptableId = message.receiptableId,
        receiptableType = message.receiptableType,
        readAt = message.readAt,
        updatedAtEntity = message.updatedAt,
        createdAt = message.createdAt,
        subject = message.subject,
        recipientsString = message.recipientsString,
        messageType = message.messageType,
        body = message.body,
        senderThumbnailUrl = message.senderThumbnailUrl
    )

    /**
     * Reverses the constructor except for queryContactId, which is dropped because Message is
     * built here without it. This class does not override ttl, so it keeps the lifetime
     * CacheEntity gives it.
     */
    override fun toData(): Message {
        return Message(
            id = id,
            status = status,
            teamId = teamId,
            divisionId = divisionId,
            memberId = memberId,
            userId = userId,
            senderId = senderId,
            senderName = senderName,
            senderType = senderType,
            messageSourceId = messageSourceId,
            flags = flags,
            receiptableId = receiptableId,
            receiptableType = receiptableType,
            readAt = readAt,
            updatedAt = updatedAtEntity,
            createdAt = createdAt,
            subject = subject,
            recipientsString = recipientsString,
            messageType = messageType,
            body = body,
            senderThumbnailUrl = senderThumbnailUrl,
        )
    }

}
