/*
 * Defines the Room row for one member's preferences and converts it in both directions. The
 * secondary constructor copies every field from a MembersPreference, and toData copies them back,
 * so a row saved by the DAO round-trips unchanged.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.MembersPreference

@Entity(tableName = "membersPreferences")
data class MembersPreferenceEntity(
    @PrimaryKey val id: String,
    var eventReminderPreference: String,
    var gameReminderPreference: String,
    val memberId: String,
    var mobileSendPushMessages: Boolean,
    val reminderSendEvent: Boolean,
    val reminderSendGame: Boolean,
    var reminderSendManagerEvent: Boolean,
    var reminderSendManagerGame: Boolean,
    val teamId: String,
) : CacheEntity<MembersPreference>() {

    /**
     * This field-by-field copy is used by the DAO add methods. A field added to MembersPreference
     * needs a matching column here and a matching line in toData.
     */
    constructor(membersPreference: MembersPreference) : this(
        id = membersPreference.id,
        eventReminderPreference = membersPreference.eventReminderPreference,
        gameReminderPreference = membersPreference.gameReminderPreference,
        memberId = membersPreference.memberId,
        mobileSendPushMessages = membersPreference.mobileSendPushMessages,
        reminderSendEvent = membersPreference.reminderSendEvent,
        reminderSendGame = membersPreference.reminderSendGame,
        reminderSendManagerEvent = membersPreference.reminderSendManagerEvent,
        reminderSendManagerGame = membersPreference.reminderSendManagerGame,
        teamId = membersPreference.teamId
    )

    /**
     * Implements CacheEntity by rebuilding the model from the stored columns.
     */
    override fun toData(): MembersPreference = MembersPreference(
        id = id,
        eventReminderPreference = eventReminderPreference,
        gameReminderPreference = gameReminderPreference,
        memberId = memberId,
        mobileSendPushMessages = mobileSendPushMessages,
        reminderSendEvent = reminderSendEvent,
        reminderSendGame = reminderSendGame,
        reminderSendManagerEvent = reminderSendManagerEvent,
        reminderSendManagerGame = reminderSendManagerGame,
        teamId = teamId,
    )

}
