/*
 * Shows snackbars posted to the supplied SnackbarHostState; whoever owns that state decides what
 * appears and when.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class TeamRosterScreenSnackbar(
    private val snackbarHostState: SnackbarHostState,
) {
    @Composable
    operator fun invoke() {
        SnackbarHost(
            snackbarHostState,
        )
    }
}
