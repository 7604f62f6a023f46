/*
 * Compose state for an update dialog: visibility, version text and dismissability.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.runtime.Stable

@Stable
data class AppUpdateAlertDialogState(
    val isVisible: Boolean = false,
    val version: String = "",
    val isCancellable: Boolean = false
)
