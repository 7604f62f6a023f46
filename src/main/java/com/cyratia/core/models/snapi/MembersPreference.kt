/*
 * Holds one member's reminder and push settings for a team, read from an Item. Its var settings
 * can be changed in place and then sent back through toRequestBody. Each flag is parsed with
 * toBoolean, which gives true only for "true" in any letter case and false for any other text.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

class MembersPreference(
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
        fun fromItem(item: Item): MembersPreference {
            // Arguments are positional and must follow constructor order. The reminder keys are
            // spelled "reminders_" although the properties say "reminder".
            return MembersPreference(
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
}
