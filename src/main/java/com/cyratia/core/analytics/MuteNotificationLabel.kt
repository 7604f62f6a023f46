/*
 * Pairs each mute level with two analytics label strings, one for team chat and one for DM-GM, so
 * callers pick a label by level and conversation type.
 */
package com.cyratia.core.analytics

sealed class MuteNotificationLabel(val teamChatLabel: String, val dmGmLabel: String) {
    object Low : MuteNotificationLabel("Team - Low", "DM-GM - Low")

    object Med : MuteNotificationLabel("Team - Med", "DM-GM - Med")

    object High : MuteNotificationLabel("Team - High", "DM-GM - High")

    object Forever : MuteNotificationLabel("Team - Forever", "DM-GM - Forever")
}
