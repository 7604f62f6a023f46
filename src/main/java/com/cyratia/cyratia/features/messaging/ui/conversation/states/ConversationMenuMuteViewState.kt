/*
 * Hides the mute menu entry, or shows it along with the mute state, the team-chat flag and the
 * notifications flag.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation.states

import com.cyratia.cyratia.core.models.ConversationMuteState

sealed class ConversationMenuMuteViewState {
  data class Show(
    val conversationMuteState: ConversationMuteState,
    val isTeamChat: Boolean,
    val notificationsEnabled: Boolean
  ) :
    ConversationMenuMuteViewState()

  object Hide : ConversationMenuMuteViewState()
}
