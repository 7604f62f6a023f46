/*
 * Shows a long snackbar with no close icon in a new coroutine, and opens the notification settings
 * only when the user taps its action.
 */
package com.cyratia.cyratia.features.team.screen

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import com.cyratia.cyratia.base.extensions.launchNotificationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows a snackbar about notifications; its action opens the notification settings.
 */
internal fun NotificationSnackbar(
    scope: CoroutineScope,
    state: SnackbarHostState,
    description: String,
    actionLabel: String,
    context: Context
) {
    scope.launch {
        // showSnackbar suspends until the snackbar leaves the screen, so the result is read only
        // after it closes.
        val result = state.showSnackbar(
            message = description,
            actionLabel = actionLabel,
            withDismissAction = false,
            duration = SnackbarDuration.Long,
        )

        // A timeout or swipe away yields Dismissed, which leaves the settings unopened.
        if (result == SnackbarResult.ActionPerformed) {
            context.launchNotificationSettings()
        }
    }
}
