/*
 * Shows an alert dialog whose confirm button calls onConfirm and whose dismiss button calls
 * onDismiss. It keeps no state, so the caller decides when it is shown and hidden.
 */
package com.cyratia.ui.component

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun DiscardChangesDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    return AlertDialog(
        onDismissRequest = onConfirm,
        confirmButton = {
            TextButton(
                onClick = onConfirm
            ) {
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss
            ) {
            }
        },
        title = {},
        text = {}
    )
}
