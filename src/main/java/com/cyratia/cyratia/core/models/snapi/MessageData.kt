/*
 * Maps one API item to a user's message counters for one team; every field except unreadCount is
 * kept as the string the item holds.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

/**
 * Per-team message counters of one user.
 */
data class MessageData(
    val teamId: String,
    val userId: String,
    val memberId: String,
    val contactId: String,
    val unreadCount: Int
) {
    companion object {
        /**
         * A missing or non-numeric unread_count becomes 0, so counts can be summed without null
         * checks.
         */
        fun fromItem(item: Item) = MessageData(
            teamId = item.get("team_id"),
            userId = item.get("user_id"),
            memberId = item.get("member_id"),
            contactId = item.get("contact_id"),
            unreadCount = item.get("unread_count").toIntOrNull() ?: 0
        )
    }
}
