/*
 * Builds one member message from an API item. fromItem copies each snake_case key into the
 * matching field, turns flags into an Int and takes the sender photo from the item's links rather
 * than its plain values. isAlert, isEmail and isUnread are computed from the stored strings on
 * every read, so a copy() with changed fields reflects them at once.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

/**
 * An email or alert message sent to a member.
 */
data class Message(
    val id: String,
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
    val updatedAt: String,
    val createdAt: String,
    val subject: String,
    val recipientsString: String,
    val messageType: String,
    val body: String,
    val senderThumbnailUrl: String,
) {
    /**
     * True only when messageType matches "alert" exactly, with case counted; a type such as
     * "Alert" counts as neither alert nor email.
     */
    val isAlert: Boolean get() = messageType == TYPE_ALERT

    /**
     * Matches "email" the same exact way, so isAlert and isEmail are never both true, but both are
     * false for any other type.
     */
    val isEmail: Boolean get() = messageType == TYPE_EMAIL

    /**
     * A message is unread when read_at is missing or holds the literal text "null".
     */
    val isUnread: Boolean get() = readAt.isEmpty() || readAt == "null"

    /**
     * The type constants are private, so callers test the type through isAlert and isEmail instead
     * of comparing strings.
     */
    companion object {
        private const val TYPE_EMAIL = "email"
        private const val TYPE_ALERT = "alert"

        /**
         * A missing or non-numeric flags value gives -1.
         */
        fun fromItem(item: Item) = Message(
            id = item.get("id"),
            status = item.get("status"),
            teamId = item.get("team_id"),
            divisionId = item.get("division_id"),
            memberId = item.get("member_id"),
            userId = item.get("user_id"),
            senderId = item.get("sender_id"),
            senderName = item.get("sender_name"),
            senderType = item.get("sender_type"),
            messageSourceId = item.get("message_source_id"),
            flags = item.get("flags").toIntOrNull() ?: -1,
            receiptableId = item.get("receiptable_id"),
            receiptableType = item.get("receiptable_type"),
            readAt = item.get("read_at"),
            updatedAt = item.get("updated_at"),
            createdAt = item.get("created_at"),
            subject = item.get("subject"),
            recipientsString = item.get("recipients"),
            messageType = item.get("message_type"),
            body = item.get("body"),
            senderThumbnailUrl = item.getLink("sender_photo_file"),
        )
    }
}
