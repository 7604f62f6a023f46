/*
 * Launches the notification permission request again on the caller's launcher, so the new granted
 * flag reaches that launcher's callback.
 */
package com.cyratia.cyratia.features.team.screen

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * Requests [Manifest.permission.POST_NOTIFICATIONS] again.
 */
internal suspend fun NotificationPermissionRetry(
    launcher: ManagedActivityResultLauncher<String, Boolean>,
) {
    launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
}
