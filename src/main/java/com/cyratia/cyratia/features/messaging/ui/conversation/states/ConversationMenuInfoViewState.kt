/*
 * Two-state toggle for showing or hiding the conversation info menu entry.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation.states

sealed class ConversationMenuInfoViewState {
  object Show : ConversationMenuInfoViewState()
  object Hide : ConversationMenuInfoViewState()
}
