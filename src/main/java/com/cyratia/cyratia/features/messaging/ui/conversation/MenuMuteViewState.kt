/*
 * Mute menu state: hidden, or shown with the conversation's mute state, team-chat flag and
 * notification setting.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.core.models.ConversationMuteState

sealed class MenuMuteViewState {

 object Hide : MenuMuteViewState()

 data class Show(val conversationMuteState: ConversationMuteState,
                 val isTeamChat: Boolean,
                 val notificationsEnabled: Boolean) : MenuMuteViewState()
}
