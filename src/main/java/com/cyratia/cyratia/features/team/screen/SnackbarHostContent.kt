/*
 * Hosts snackbars emitted through the given SnackbarHostState at this spot in the layout.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
internal fun SnackbarHostContent(snackbarHostState: SnackbarHostState) {
    SnackbarHost(hostState = snackbarHostState)
}
