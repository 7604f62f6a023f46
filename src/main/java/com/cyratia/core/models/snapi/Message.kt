/*
 * Turns a raw API Item into a Message by reading string fields by key, deriving the alert, email
 * and unread flags, and decoding the recipients from a JSON string held in the item.
 */
package com.cyratia.core.models.snapi

import com.google.gson.Gson
import com.cyratia.api.models.snapi.Item

/**
 * An email or alert sent to a contact. createdAt is kept as the item's raw string.
 */
data class Message(
    val id: String,
    val teamId: String,
    val subject: String,
    val body: String,
    val createdAt: String,
    val isAlert: Boolean,
    val isEmail: Boolean,
    val isUnread: Boolean,
    val senderName: String?,
    val recipients: List<Recipient>
) {
    val hasRecipients: Boolean
        get() = recipients.isNotEmpty()

    companion object {
        fun fromItem(item: Item): Message {
            val messageType = item.get("message_type")
            // A read_at that is absent or the literal text "null" marks the message unread; any
            // other value, such as a timestamp, marks it read.
            val readAt = item.getNullableValue("read_at")
            // A message_type other than "alert" or "email" leaves both flags false; missing
            // recipients, or JSON that Gson reads as null, give an empty list.
            return Message(
                id = item.get("id"),
                teamId = item.get("team_id"),
                subject = item.get("subject"),
                body = item.get("body"),
                createdAt = item.get("created_at"),
                isAlert = messageType == "alert",
                isEmail = messageType == "email",
                isUnread = readAt == null || readAt == "null",
                senderName = item.getNullableValue("sender_name"),
                recipients = item.getNullableValue("recipients")
                    ?.let { Gson().fromJson(it, Array<Recipient>::class.java)?.toList() }
                    ?: emptyList()
            )
        }
    }
}
