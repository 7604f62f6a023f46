/*
 * Shows an indefinite, dismissible "check internet" snackbar while the app is offline, or on
 * demand, and removes it when connectivity returns. One effect reacts to the forceShow flag, and
 * the other reacts to the observed connection state. Both effects call the same helper, which
 * suspends until the snackbar goes away and reports a user dismissal through onDismiss.
 */
package com.cyratia.cyratia.base.compose.effect

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.connectivity.ConnectivityStatusObserver

@Composable
fun NoInternetSnackbarEffect(
    hostState: SnackbarHostState,
    forceShow: Boolean = false,
    onDismiss: () -> Unit = {}
) {
    val message = stringResource(R.string.check_internet)
    val connected by ConnectivityStatusObserver.connected.collectAsState()
    // Only ever set to false here, when a snackbar is dismissed.
    val isSnackbarShown = remember { mutableStateOf(false) }

    LaunchedEffect(forceShow) {
        // A forced show appears even while connected, until it is dismissed or the connection
        // effect clears it.
        if (forceShow) {
            showNoInternetSnackbar(hostState, message, onDismiss, isSnackbarShown)
        }
    }

    LaunchedEffect(connected, isSnackbarShown.value) {
        if (connected) {
            // This dismisses whatever snackbar the host is showing, not only this one.
            hostState.currentSnackbarData?.dismiss()
        } else {
            showNoInternetSnackbar(hostState, message, onDismiss, isSnackbarShown)
        }
    }
}

private suspend fun showNoInternetSnackbar(
    hostState: SnackbarHostState,
    message: String,
    onDismiss: () -> Unit,
    isSnackbarShown: MutableState<Boolean>
) {
    // With no action label, the close icon ends the call with Dismissed. The indefinite duration
    // keeps the snackbar up until then.
    val result = hostState.showSnackbar(
        message = message,
        withDismissAction = true,
        duration = SnackbarDuration.Indefinite,
    )
    when (result) {
        SnackbarResult.ActionPerformed -> {}
        SnackbarResult.Dismissed -> {
            isSnackbarShown.value = false
            onDismiss()
        }
    }
}
