/*
 * Wrapper exposing the view model's startObservingMessages under another name.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

internal fun ConversationViewModel.startMessageObservation() {
    startObservingMessages()
}
