/*
 * Shows modal error dialogs with Material3 AlertDialog: a generic one with fixed title and button
 * text, and one built from a CyraTiaApiError that uses its title and detail and falls back to the
 * generic strings. Both dialogs keep their own saved show flag, which the confirm button and
 * dismiss requests clear. With automaticVisibility the dialog then hides itself. Without it, the
 * dialog stays up until the caller stops composing it.
 */
package com.cyratia.cyratia.error

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.cyratia.shared.model.error.ProblemDetails
import com.cyratia.cyratia.R

@Composable
fun GenericErrorDialog(
    automaticVisibility: Boolean = true,
    onDismiss: (() -> Unit)? = null,
) {
    // The flag is kept by rememberSaveable, so a dismissed dialog stays hidden after a
    // configuration change instead of reappearing.
    var show by rememberSaveable { mutableStateOf(true) }
    // Without automatic visibility the dialog stays on screen after being dismissed.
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
                    Text(stringResource(R.string.generic_error_dialog_confirm))
                }
            },
            title = {
                Text(stringResource(R.string.generic_error_dialog_title))
            },
            text = null,
        )
    }
}

@Composable
fun CyraTiaApiError.toDialog(
    automaticVisibility: Boolean = true,
    confirmButtonText: String? = null,
    onConfirmClick: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null,
) {
    var show by rememberSaveable { mutableStateOf(true) }
    // Confirm and dismiss both hide the dialog but run different callbacks, so a back press or
    // outside tap never calls onConfirmClick.
    if (!automaticVisibility || show) {
        // A null title uses the generic title string, and a null detail passes text = null so the
        // dialog has no body.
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
                    // With no confirmButtonText, the generic confirm label is used.
                    Text(confirmButtonText ?: stringResource(R.string.generic_error_dialog_confirm))
                }
            },
            title = {
                val displayTitle = this.title ?: stringResource(R.string.generic_error_dialog_title)
                Text(displayTitle)
            },
            text = if (this.detail == null) null else {
                { Text(this.detail!!) }
            },
        )
    }
}

@Preview
@Composable
fun Preview() {
    // Preview wraps a sample ProblemDetails and shows it with a custom confirm label.
    CyraTiaApiError.fromProblemDetails(
        ProblemDetails(
            "This is the detail",
            "This is the title",
            "https://problems.example/foo/problem/1111",
            200.0,
            null
        )
    ).toDialog(
        confirmButtonText = "Retry"
    )
}
