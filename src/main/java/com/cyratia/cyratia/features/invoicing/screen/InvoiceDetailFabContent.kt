/*
 * Renders a floating action button that runs a connectivity check on click. If the check passes,
 * it sets the shared showPaymentDialog flag to true; otherwise it sets showNISnackbar to true.
 * Both state holders belong to the caller.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.cyratia.cyratia.core.extensions.doAfterConnectivityCheck

@Suppress("ktlint:standard:function-naming")
internal class InvoiceDetailFabContent(
    private val context: Context,
    private val showPaymentDialog: MutableState<Boolean>,
    private val showNISnackbar: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The click lambda is remembered with context as its only key. A new state holder passed
        // with the same context is not picked up until the context changes.
        FloatingActionButton(
            onClick =
                remember(context) {
                    {
                        // Nothing here resets either flag to false.
                        context.doAfterConnectivityCheck(
                            { showPaymentDialog.value = true },
                            { showNISnackbar.value = true },
                        )
                    }
                },
            containerColor = MaterialTheme.colorScheme.tertiary,
            content = { Icon(Icons.Default.Add, contentDescription = null) },
        )
    }
}
