/*
 * Immutable value for one message entry in a list, implementing Row: text lines, date format
 * flags, unread, mute and notification state, optional icon, image and navigation target. Only
 * rowId, titleLine, recipientLine, bodyLine, messageDate and type lack defaults.
 */
package com.cyratia.cyratia.core.models.row

import com.cyratia.cyratia.core.models.ConversationMuteState
import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.navigation.Destination

/**
 * A row in the list that represents a message.
 */
data class MessageRow(
    override val rowId: String,
    val titleLine: DisplayText,
    val recipientLine: String,
    val bodyLine: DisplayText?,
    val messageDate: DisplayText,
    val results: String? = null,
    val iconDrawable: Int? = null,
    val iconBackground: Int? = null,
    val useInternationalDateFormat: Boolean = false,
    val useInternationalTimeFormat: Boolean = false,
    val isUnread: Boolean = false,
    val destination: Destination? = null,
    override val type: String,
    val iconUrl: String? = null,
    val sortByDate: Long? = null,
    val imageUrl: String? = null,
    val conversationMuteState: ConversationMuteState? = null,
    val notificationsEnabled: Boolean = true,
    val showUnreadBadge: Boolean = false
) : Row {
    /**
     * Declared in the body, so it is always empty and takes no part in the generated equals,
     * hashCode, copy or toString.
     */
    override val extras: Map<String, String> = emptyMap()
}
