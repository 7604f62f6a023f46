/*
 * Shows the message on the given host state, suspending until that snackbar is dismissed.
 */
package com.cyratia.cyratia.features.members.screen

import androidx.compose.material3.SnackbarHostState

suspend fun showSnackbarMessage(
    snackbarHostState: SnackbarHostState,
    snackbarMessage: String
) {
    snackbarHostState.showSnackbar(
        message = snackbarMessage
    )
}
