/*
 * Turns a MembersPreference into an OkHttp RequestBody by placing each property in a Template as a
 * Data name/value pair. It uses the same keys that fromItem reads. JvmName makes Java callers see
 * this function on MembersPreferenceKt.
 */
@file:JvmName("MembersPreferenceKt")

package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Template
import com.cyratia.api.utils.toRequestBody

import okhttp3.RequestBody

fun MembersPreference.toRequestBody(): RequestBody {
    // Values are a mix of Strings and the Boolean flags.
    val template = Template(listOf(
            Data("id", id),
            Data("member_id", memberId),
            Data("team_id", teamId),
            Data("event_reminder_preference", eventReminderPreference),
            Data("game_reminder_preference", gameReminderPreference),
            Data("mobile_send_push_messages", mobileSendPushMessages),
            Data("reminders_send_event", reminderSendEvent),
            Data("reminders_send_game", reminderSendGame),
            Data("reminders_send_manager_event", reminderSendManagerEvent),
            Data("reminders_send_manager_game", reminderSendManagerGame)
    ))
    // The byte encoding is left to the Template toRequestBody helper.
    return template.toRequestBody()
}
