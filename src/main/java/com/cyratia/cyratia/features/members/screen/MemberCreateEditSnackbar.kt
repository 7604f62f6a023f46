/*
 * Renders a Material 3 snackbar host, and snackbars queued on the given host state appear in it.
 */
package com.cyratia.cyratia.features.members.screen

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
fun MemberCreateEditSnackbar(snackbarHostState: SnackbarHostState) {
    SnackbarHost(hostState = snackbarHostState)
}
