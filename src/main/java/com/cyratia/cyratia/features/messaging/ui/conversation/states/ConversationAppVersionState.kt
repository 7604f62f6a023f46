/*
 * Outcome of the app version check: valid, or invalid with a title, message and link to show.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation.states

sealed class ConversationAppVersionState {
  object ValidAppVersion : ConversationAppVersionState()

  data class InvalidAppVersion(
    val title: String,
    val message: String,
    val link: String
  ) : ConversationAppVersionState()
}
