/*
 * Reads one team's messaging permission from an API item: whether the user may send content they
 * wrote, plus a message.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class MessagingPermission(
    val teamId: String,
    val canSendUserProvidedContent: Boolean,
    val message: String
) {
    companion object {
        /**
         * Any value other than "true" (case ignored) makes canSendUserProvidedContent false.
         */
        fun fromItem(item: Item): MessagingPermission {
            // The arguments are positional, so they must stay in constructor order: team id,
            // permission flag, message.
            return MessagingPermission(
                item.get("team_id"),
                item.get("can_send_user_provided_content").toBoolean(),
                item.get("message")
            )
        }
    }
}
