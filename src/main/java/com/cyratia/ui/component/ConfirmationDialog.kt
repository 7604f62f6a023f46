/*
 * Shows a Material alert dialog whose title is optional and whose button labels fall back to the
 * platform's OK and Cancel strings.
 */
package com.cyratia.ui.component

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Asks the user to confirm an action; dismissing or cancelling calls [onDismiss]. */
@Composable
fun ConfirmationDialog(
    title: String? = null,
    message: String,
    confirmText: String? = null,
    dismissText: String? = null,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // A null title yields a null title slot, so AlertDialog draws no title area at all.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = title?.let { { Text(it) } },
        text = { Text(message) },
        confirmButton = {
            TextButton(onClick = onConfirm) {
                // The platform string is looked up only when confirmText is null; any given label
                // is shown as it is.
                Text(confirmText ?: stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(dismissText ?: stringResource(android.R.string.cancel))
            }
        },
    )
}
