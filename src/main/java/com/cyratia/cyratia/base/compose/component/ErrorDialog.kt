/*
 * Shows a Material 3 error alert whose button and any dismissal both call onConfirm, where the
 * caller hides it by no longer composing it.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R

@Composable
fun ErrorDialog(
    title: String? = stringResource(R.string.global_error_sorry_something_went_wrong),
    message: String? = null,
    confirmText: String = stringResource(R.string.global_ok),
    onConfirm: () -> Unit
) {
    // A null title or message gives a null slot, so AlertDialog leaves that area out rather than
    // drawing empty text.
    AlertDialog(
        onDismissRequest = onConfirm,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(confirmText)
            }
        },
        title = title?.let { { Text(it) } },
        text = message?.let { { Text(it) } }
    )
}
