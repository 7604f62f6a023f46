/*
 * Renders a Material 3 snackbar host bound to the given state, so snackbars shown through that
 * state appear here.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
@Suppress("ktlint:standard:function-naming")
fun SnackBarHostContent(snackBarHostState: SnackbarHostState) =
    SnackbarHost(
        hostState = snackBarHostState
    )
