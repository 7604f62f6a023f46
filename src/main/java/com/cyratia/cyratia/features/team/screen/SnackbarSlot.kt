package com.cyratia.cyratia.features.team.screen

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/** Scaffold snackbar slot for the Team Home screen. */
internal class SnackbarSlot(
    private val snackbarHostState: SnackbarHostState,
) {
    /**
     * Shows messages posted to the shared snackbarHostState. This slot holds no state of its own.
     */
    @Composable
    operator fun invoke() {
        SnackbarHost(snackbarHostState)
    }
}
