/*
 * Displays whatever snackbar is currently being shown through the given SnackbarHostState, at this
 * composable's position.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
internal fun MemberOverviewSnackbarSlot(
    snackBarHostState: SnackbarHostState,
) {
    SnackbarHost(hostState = snackBarHostState)
}
