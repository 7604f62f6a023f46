/*
 * Turns a MembersPreference into the pair list for updating one member's reminder and push-message
 * settings. It also carries the ids that identify the record, the member and the team.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface
import com.cyratia.cyratia.core.models.snapi.MembersPreference

object MembersPreferenceTemplateFactory {

    fun getUpdateMembersPreferenceTemplate(membersPreference: MembersPreference): MembersPreferenceTemplate {
        // Property names do not always match keys: reminderSendEvent and its three siblings are
        // sent under the plural reminders_send_* keys. Renaming either side must keep this mapping
        // intact.
        return MembersPreferenceTemplate(listOf(Data("id", membersPreference.id),
            Data("member_id", membersPreference.memberId),
            Data("team_id", membersPreference.teamId),
            Data("event_reminder_preference", membersPreference.eventReminderPreference),
            Data("game_reminder_preference", membersPreference.gameReminderPreference),
            Data("mobile_send_push_messages", membersPreference.mobileSendPushMessages),
            Data("reminders_send_event", membersPreference.reminderSendEvent),
            Data("reminders_send_game", membersPreference.reminderSendGame),
            Data("reminders_send_manager_event", membersPreference.reminderSendManagerEvent),
            Data("reminders_send_manager_game", membersPreference.reminderSendManagerGame)
        ))
    }

    class MembersPreferenceTemplate(override val data: List<Data>) : TemplateInterface
}
