/*
 * Reloads the conversation by rerunning the view model's full setupAndLoadData.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

internal fun ConversationViewModel.reloadAfterResolve() {
    setupAndLoadData()
}
