package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// State captured by the snackbar host of the invoicing list screen.
internal class ListTabNoStripeMigrationSnackbarHost(
    val snackBarHostState: MutableState<SnackbarHostState>,
)

@Composable
internal operator fun ListTabNoStripeMigrationSnackbarHost.invoke() {
    /**
     * Reading the value here means that replacing the host state recomposes this with the new
     * host.
     */
    SnackbarHost(snackBarHostState.value)
}
