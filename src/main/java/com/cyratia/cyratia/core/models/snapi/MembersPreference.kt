/*
 * Holds one member's reminder and push-message settings for a team, built from an API item by
 * reading string values under snake_case keys.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

/**
 * The push flag, both reminder preferences and both manager reminder flags are mutable; the other
 * fields stay fixed once built.
 */
data class MembersPreference(
    val id: String,
    var eventReminderPreference: String,
    var gameReminderPreference: String,
    val memberId: String,
    var mobileSendPushMessages: Boolean,
    val reminderSendEvent: Boolean,
    val reminderSendGame: Boolean,
    var reminderSendManagerEvent: Boolean,
    var reminderSendManagerGame: Boolean,
    val teamId: String
) {
    companion object {
        /**
         * Arguments are positional, so each key must stay in constructor order; flags become true
         * only when the text is "true" in any letter case.
         */
        fun fromItem(item: Item) = MembersPreference(
            item.get("id"),
            item.get("event_reminder_preference"),
            item.get("game_reminder_preference"),
            item.get("member_id"),
            item.get("mobile_send_push_messages").toBoolean(),
            item.get("reminders_send_event").toBoolean(),
            item.get("reminders_send_game").toBoolean(),
            item.get("reminders_send_manager_event").toBoolean(),
            item.get("reminders_send_manager_game").toBoolean(),
            item.get("team_id")
        )
    }
}
