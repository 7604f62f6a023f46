/*
 * Shows a Material 3 alert dialog that offers an update to newVersion, with its action buttons
 * stacked in a column. AppUpdateAlertDialog passes the caller's callbacks to
 * AppUpdateAlertDialogButtons. Confirm passes straight through, remind-later reuses onDismiss, and
 * the negative choice runs onNegative and then onDismiss. When isCancellable is false, only the
 * update button appears.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyratia.cyratia.R

@Composable
fun AppUpdateAlertDialog(
    newVersion: String,
    isCancellable: Boolean = true,
    onConfirm: () -> Unit,
    onNegative: () -> Unit,
    onDismiss: () -> Unit = {},
) {
    // Dismiss requests such as back presses or outside taps are ignored when not cancellable.
    // onConfirm never triggers onDismiss, so the caller must hide the dialog after confirming.
    AlertDialog(
        onDismissRequest = {
            if (isCancellable) onDismiss()
        },
        confirmButton = {
            AppUpdateAlertDialogButtons(
                onConfirm = onConfirm,
                onNeutral = onDismiss,
                onNegative = {
                    onNegative()
                    onDismiss()
                },
                isCancellable = isCancellable,
                modifier = Modifier.defaultMinSize(minWidth = 1.dp),
            )
        },
        title = {
            Text(text = stringResource(id = R.string.update_dialog_title))
        },
        text = {
            Text(text = stringResource(id = R.string.update_dialog_message, newVersion))
        },
    )
}

@Composable
fun AppUpdateAlertDialogButtons(
    onConfirm: () -> Unit,
    onNeutral: () -> Unit,
    onNegative: () -> Unit,
    isCancellable: Boolean,
    modifier: Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextButton(
            onClick = onConfirm,
            modifier = modifier,
            content = { Text(text = stringResource(id = R.string.update)) },
        )
        // Both extra buttons end in onDismiss through the dialog's wiring, so either one closes a
        // cancellable dialog.
        if (isCancellable) {
            TextButton(
                onClick = onNeutral,
                modifier = modifier,
                content = { Text(text = stringResource(id = R.string.remind_later)) },
            )
            TextButton(
                onClick = onNegative,
                modifier = modifier,
                content = { Text(text = stringResource(id = R.string.dont_ask_again)) },
            )
        }
    }
}
