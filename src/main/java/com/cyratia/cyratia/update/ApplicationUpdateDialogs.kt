/*
 * Shows two Material 3 update prompts, one required and one recommended. They keep no state of
 * their own. Each user choice goes back through callbacks the caller passes in, so the caller
 * decides when a dialog shows and what each button does. The preview functions draw each dialog
 * with empty callbacks.
 */
package com.cyratia.cyratia.update

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.DialogProperties
import com.cyratia.cyratia.R

/**
 * There is no dismiss button, so the only exits are onUpdateClick and onDismissRequest. Back press
 * can still reach onDismissRequest, because only taps outside the dialog are turned off below.
 */
@Composable
internal fun RequiredApplicationUpdateDialog(
    onDismissRequest: () -> Unit,
    onUpdateClick: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onUpdateClick) {
                Text(
                    text = stringResource(id = R.string.application_update_dialog_required_positive)
                )
            }
        },
        title = {
            Text(
                text = stringResource(id = R.string.application_update_dialog_required_title),
                textAlign = TextAlign.Center
            )
        },
        text = {
            Text(
                text = stringResource(id = R.string.application_update_dialog_required_description),
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center
            )
        },
        properties = DialogProperties(
            dismissOnClickOutside = false
        )
    )
}

@Preview
@Composable
private fun PreviewRequired() {
    RequiredApplicationUpdateDialog(onDismissRequest = {}, onUpdateClick = {})
}

/**
 * This dialog keeps the default DialogProperties, so both taps outside and back press go to
 * onDismissRequest. That path is separate from the explicit maybe-later and declined buttons.
 */
@Composable
internal fun RecommendedApplicationUpdateDialog(
    onDismissRequest: () -> Unit,
    onUpdateClick: () -> Unit,
    onMaybeLaterClick: () -> Unit,
    onDeclined: () -> Unit
) {
    // The description text is read through LocalContext.getString, while the other labels use
    // stringResource. Both resolve a resource by its id.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            Column {
                // All three buttons sit in a Column inside the confirmButton slot. This stacks
                // them vertically instead of using the separate dismissButton slot.
                TextButton(onClick = onUpdateClick) {
                    Text(
                        text = stringResource(id = R.string.action_update)
                    )
                }
                TextButton(onClick = onMaybeLaterClick) {
                    Text(
                        text = stringResource(id = R.string.action_maybe_later)
                    )
                }
                // Declining has its own callback, apart from onMaybeLaterClick, so the caller can
                // treat a refusal differently from putting the update off.
                TextButton(onClick = onDeclined) {
                    Text(
                        text = stringResource(id = R.string.application_update_dialog_declined_positive)
                    )
                }
            }
        },
        title = {
            Text(
                text = stringResource(id = R.string.application_update_dialog_recommended_title_new),
                textAlign = TextAlign.Center
            )
        },
        text = {
            Text(
                text = LocalContext.current.getString(R.string.application_update_dialog_recommended_description),
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center
            )
        }
    )
}

@Preview
@Composable
private fun PreviewRecommendedApplicationUpdateDialog() {
    RecommendedApplicationUpdateDialog(
        onDismissRequest = {}, onUpdateClick = {}, onMaybeLaterClick = {}, onDeclined = {}
    )
}
