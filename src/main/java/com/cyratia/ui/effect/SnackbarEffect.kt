package com.cyratia.ui.effect

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * SnackbarEffect is a composable function that displays a snackbar with a message and dismiss action.
 * It handles the snackbar display logic and provides a callback when the snackbar is dismissed.
 *
 * @param duration The duration the snackbar should be shown for (defaults to SnackbarDuration.Indefinite)
 * @param hostState The state of the snackbar host responsible for displaying snackbars
 * @param message The message to be displayed in the snackbar
 * @param withDismissAction Whether to show a dismiss action in the snackbar (defaults to true)
 * @param onDismiss Callback invoked when the snackbar is dismissed
 */
@Composable
fun SnackbarEffect(
    duration: SnackbarDuration = SnackbarDuration.Indefinite,
    hostState: SnackbarHostState,
    message: String,
    withDismissAction: Boolean = true,
    onDismiss: () -> Unit
) {
    // Keyed only on hostState, so a new message or duration shows no new snackbar; leaving
    // composition cancels the coroutine, removing the snackbar without calling onDismiss.
    LaunchedEffect(hostState) {
        val result = hostState.showSnackbar(
            message = message,
            duration = duration,
            withDismissAction = withDismissAction
        )
        // An ActionPerformed result never reaches onDismiss.
        if (result == SnackbarResult.Dismissed) {
            onDismiss()
        }
    }
}
