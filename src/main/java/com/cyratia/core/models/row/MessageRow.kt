/*
 * Holds the display data for one list row (title, recipient, body, date, icons, flags and an
 * optional navigation destination) as a Row whose id and type come from the caller.
 */
package com.cyratia.core.models.row

import com.cyratia.cyratia.core.models.row.Row
import androidx.annotation.DrawableRes
import com.cyratia.core.models.ConversationMuteState
import com.cyratia.core.models.DisplayText
import com.cyratia.navigation.Destination

/**
 * Optional fields default to null or false, except notificationsEnabled, which defaults to true.
 */
data class MessageRow(
    override val rowId: String,
    val titleLine: DisplayText,
    val recipientLine: String,
    val bodyLine: DisplayText?,
    val messageDate: String,
    val results: String? = null,
    @DrawableRes val iconDrawable: Int? = null,
    @DrawableRes val iconBackground: Int? = null,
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
     * Declared in the body, so the generated equals, hashCode, copy and toString ignore it, and
     * every instance reports an empty map.
     */
    override val extras: Map<String, String> = emptyMap()
}
