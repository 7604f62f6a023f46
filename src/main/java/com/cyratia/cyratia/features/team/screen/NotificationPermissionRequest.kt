/*
 * Starts the notification permission request on a launcher the caller supplies; the granted flag
 * arrives in that launcher's callback, not here.
 */
package com.cyratia.cyratia.features.team.screen

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * Requests [Manifest.permission.POST_NOTIFICATIONS].
 */
internal suspend fun NotificationPermissionRequest(
    launcher: ManagedActivityResultLauncher<String, Boolean>,
) {
    launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
}
