package com.cyratia.cyratia.features.team.screen

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * Wires the Material3 [SnackbarHost] used by the team schedule screen.
 *
 * The host owns no logic — it just renders whatever the supplied
 * [snackbarHostState] is currently displaying.
 */
internal class ScheduleSnackbarSlot(
    private val snackbarHostState: SnackbarHostState,
) {
    /** Renders the snackbar host bound to [snackbarHostState]. */
    @Composable
    operator fun invoke() {
        // Any message shown or dismissed through snackbarHostState appears here; this slot adds no
        // behavior.
        SnackbarHost(snackbarHostState)
    }
}
