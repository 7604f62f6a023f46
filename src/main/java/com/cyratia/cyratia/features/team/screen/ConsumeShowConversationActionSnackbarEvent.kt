/*
 * Exposes the view model's snackbar-event consumer as a plain callback for screen code.
 */
package com.cyratia.cyratia.features.team.screen

import com.cyratia.cyratia.features.team.viewmodel.TeamMessagesViewModel

internal fun consumeShowConversationActionSnackbarEvent(vm: TeamMessagesViewModel): () -> Unit =
    vm::consumeShowConversationActionSnackbarEvent
