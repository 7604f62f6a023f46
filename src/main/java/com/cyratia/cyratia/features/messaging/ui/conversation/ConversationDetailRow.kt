/*
 * Row model for a conversation participant, keyed by rowId, with a fixed type string and an empty
 * extras map.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.core.models.row.Row

data class ConversationDetailRow(
    override val rowId: String,
    val contactName: String,
    val memberId: String,
    val photoLink: String? = null,
    val contactNeedsToUpdateApp: Boolean
) : Row {
    override val type = "conversation_detail_row"
    override val extras = mapOf<String, String>()
}
