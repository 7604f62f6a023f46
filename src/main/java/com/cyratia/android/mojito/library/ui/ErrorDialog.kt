/*
 * Shows Material 3 alert dialogs for errors: one takes its title and body from a
 * ProblemDetailsError, the other uses a fixed title and button text from string resources. Each
 * keeps a show flag in rememberSaveable, so a dismissed dialog stays hidden across recomposition
 * and configuration changes. A sample at the end renders a fixed error with a custom button label.
 */
package com.cyratia.android.mojito.library.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource

import com.cyratia.android.mojito.library.R
import com.cyratia.android.mojito.library.data.result.error.ProblemDetailsError
import com.cyratia.android.mojito.library.openapi.model.ProblemDetails

/**
 * Confirm and dismiss both clear show but call different callbacks; a null confirmButtonText falls
 * back to the generic confirm string.
 */
@Composable
fun ProblemDetailsError.toDialog(
    automaticVisibility: Boolean = true,
    confirmButtonText: String? = null,
    onConfirmClick: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null
) {
    var show by rememberSaveable { mutableStateOf(true) }

    // With automaticVisibility false the flag is ignored, so clicks still run the callbacks but
    // the dialog stays until the caller stops composing it.
    if (!automaticVisibility || show) {
        AlertDialog(
            onDismissRequest = {
                show = false
                onDismissRequest?.invoke()
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        show = false
                        onConfirmClick?.invoke()
                    }
                ) {
                    Text(text = confirmButtonText ?: stringResource(R.string.generic_error_dialog_confirm))
                }
            },
            title = { Text(text = title) },
            text = { Text(text = detail) }
        )
    }
}

/**
 * Confirm and outside dismissal both call the same onDismiss, so the caller cannot tell them
 * apart.
 */
@Composable
fun GenericErrorDialog(
    automaticVisibility: Boolean = true,
    onDismiss: (() -> Unit)? = null
) {
    var show by rememberSaveable { mutableStateOf(true) }

    if (!automaticVisibility || show) {
        AlertDialog(
            onDismissRequest = {
                show = false
                onDismiss?.invoke()
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        show = false
                        onDismiss?.invoke()
                    }
                ) {
                    Text(text = stringResource(R.string.generic_error_dialog_confirm))
                }
            },
            title = { Text(text = stringResource(R.string.generic_error_dialog_title)) }
        )
    }
}

/**
 * Uses the default automatic visibility, so the sample dialog hides itself after the first click.
 */
@Composable
private fun Preview() {
    ProblemDetailsError.fromProblemDetails(
        ProblemDetails(
            "This is the detail",
            "This is the title",
            "https://problems.example/foo/problem/1111",
            200,
            null
        )
    ).toDialog(
        confirmButtonText = "Retry"
    )
}
