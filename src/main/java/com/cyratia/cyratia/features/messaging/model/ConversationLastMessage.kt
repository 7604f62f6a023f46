/*
 * Holds a conversation's latest sender and text. getUserName returns the first matching user's
 * name, or null when none matches.
 */
package com.cyratia.cyratia.features.messaging.model

import com.cyratia.cyratia.core.models.UserName

data class ConversationLastMessage(
    val senderUid: String?,
    val text: String?
) {
    fun getUserName(allUsers: List<UserName>): String? {
        return allUsers.firstOrNull { it.userId == senderUid }?.userName
    }
}
