/*
 * Renders the form for an invoicing action: while the screen is loading it shows a centered
 * spinner; otherwise it shows a column with a recipient picker, subject and message fields, and a
 * centered note. Error and discard-changes dialogs are shown on top whenever the caller's flags
 * are true. All field text, error strings and dialog flags are MutableState owned by the caller,
 * so this function only reads and writes them and keeps no state of its own. Tapping the read-only
 * recipient field builds a bundle from the view model and launches SelectRecipientsActivity
 * through the caller's launcher, so chosen recipients return through that launcher's callback
 * rather than through this function.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign

import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.component.ErrorDialog
import com.cyratia.cyratia.features.invoicing.models.InvoicingAction
import com.cyratia.cyratia.features.invoicing.state.ActionatorState
import com.cyratia.cyratia.features.invoicing.view.SelectRecipientsActivity
import com.cyratia.cyratia.features.invoicing.viewmodel.ActionatorViewModel
import com.cyratia.ui.component.DiscardChangesDialog
import com.cyratia.ui.modifier.debounceClickable
import com.cyratia.ui.theme.Padding

/**
 * Each error string doubles as the error flag: a non-blank string marks its field as failed and an
 * empty one clears it. This lets the caller's validation write an error into the same state that
 * this form shows.
 */
@Composable
internal fun ActionatorFormContent(
    contentPadding: PaddingValues,
    viewModel: ActionatorViewModel,
    closeScreen: (Boolean) -> Unit,
    screenState: ActionatorState,
    showErrorDialog: MutableState<Boolean>,
    showDiscardDialog: MutableState<Boolean>,
    recipientError: MutableState<String>,
    context: Context,
    recipientsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    focusManager: FocusManager,
    recipientLine: MutableState<String>,
    subject: MutableState<String>,
    subjectError: MutableState<String>,
    message: MutableState<String>,
    messageError: MutableState<String>,
) {
    Box(
        modifier = Modifier
            .padding(contentPadding)
            .fillMaxSize(),
    ) {
        if (showErrorDialog.value) {
            // Keying remember on viewModel reuses the same lambda across recompositions until the
            // view model changes. Confirming clears the view model's save error before hiding the
            // dialog.
            ErrorDialog(onConfirm = remember(viewModel) {
                {
                    viewModel.clearSaveError()
                    showErrorDialog.value = false
                }
            })
        }
        if (showDiscardDialog.value) {
            // Dismiss only hides the dialog and leaves the form as it is; confirm calls
            // closeScreen(false) and then resets the flag.
            DiscardChangesDialog(
                onDismiss = remember {
                    { showDiscardDialog.value = false }
                },
                onConfirm = remember(closeScreen) {
                    {
                        closeScreen(false)
                        showDiscardDialog.value = false
                    }
                },
            )
        }

        // Making disabled text use onSurface lets the always-disabled recipient field show its
        // value like an ordinary field instead of greyed out.
        val baseTextFieldColors = OutlinedTextFieldDefaults.colors(
            disabledTextColor = MaterialTheme.colorScheme.onSurface,
        )
        // The recipient field is disabled, so its disabled colors carry the error state.
        val isRecipientMissing = recipientError.value.isNotBlank()
        // Whitespace counts as no error here. With recipientError "" the indicator uses outline
        // and the label uses onSurfaceVariant. With "Required" all three switch to the error
        // color. With "   " isNotBlank is false, so no error is shown.
        val recipientFieldColors = baseTextFieldColors.copy(
            disabledIndicatorColor = if (isRecipientMissing) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.outline,
            disabledLabelColor = if (isRecipientMissing) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
            disabledSupportingTextColor = if (isRecipientMissing) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
        )

        // While loading, none of the input fields are composed, so nothing can be typed or tapped
        // until screenState.loading turns false.
        if (screenState.loading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(Padding.medium),
                verticalArrangement = Arrangement.spacedBy(Padding.small),
            ) {
                // Recipients field is hidden when resending an invoice
                if (viewModel.invoicingAction() !is InvoicingAction.ResendInvoice) {
                    // With enabled = false the field takes no focus or typing, and onValueChange
                    // is a no-op. The text changes only when the caller updates recipientLine, and
                    // taps reach the click handler on the modifier.
                    OutlinedTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("invoicing_actionator_recipients")
                            .debounceClickable {
                                // The bundle carries team, role, current selection and action so
                                // the picker can open with the existing choices. An empty
                                // selection is passed as a new empty ArrayList; otherwise the view
                                // model's list is passed as an ArrayList.
                                val bundle = SelectRecipientsActivity.newBundle(
                                    teamId = viewModel.teamId(),
                                    roleId = viewModel.roleId(),
                                    initialIds = if (viewModel.selectedIds().isEmpty()) {
                                        arrayListOf()
                                    } else {
                                        viewModel.selectedIds() as ArrayList<String>
                                    },
                                    invoicingAction = viewModel.invoicingAction(),
                                )
                                val intent = Intent(context, SelectRecipientsActivity::class.java)
                                intent.putExtras(bundle)
                                // The result is not read here; it is handled by whatever callback
                                // the caller registered with recipientsLauncher.
                                recipientsLauncher.launch(intent)
                            },
                        value = recipientLine.value,
                        onValueChange = {},
                        label = { Text(text = "${stringResource(R.string.label_mandatory)} ${stringResource(R.string.invoicing_actionator_recipient_label)}") },
                        supportingText = {
                            RecipientErrorText(recipientError)
                        },
                        isError = recipientError.value.isNotBlank(),
                        enabled = false,
                        readOnly = true,
                        singleLine = true,
                        colors = recipientFieldColors,
                    )
                }

                // Each keystroke clears subjectError before storing the text, so an error shown
                // after validation disappears on the first edit. The Next IME action moves focus
                // down to the message field.
                OutlinedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("invoicing_actionator_subject"),
                    value = subject.value,
                    onValueChange = {
                        subjectError.value = ""
                        subject.value = it
                    },
                    label = { Text(text = "${stringResource(R.string.label_mandatory)} ${stringResource(R.string.invoicing_actionator_subject_label)}") },
                    supportingText = {
                        SubjectErrorText(subjectError)
                    },
                    isError = subjectError.value.isNotBlank(),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = {
                        focusManager.moveFocus(FocusDirection.Down)
                    }),
                )

                // maxLines = 3 caps the visible height while still allowing multi-line input.
                // Editing clears messageError the same way the subject field does. The Done action
                // clears focus from the form.
                OutlinedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("invoicing_actionator_message"),
                    value = message.value,
                    onValueChange = {
                        messageError.value = ""
                        message.value = it
                    },
                    label = { Text(text = "${stringResource(R.string.label_mandatory)} ${stringResource(R.string.invoicing_actionator_message_label)}") },
                    supportingText = {
                        MessageErrorText(messageError)
                    },
                    isError = messageError.value.isNotBlank(),
                    maxLines = 3,
                    singleLine = false,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        focusManager.clearFocus()
                    }),
                )

                // The column already adds a Padding.small gap between children. The gap before the
                // spacer, the spacer itself and the gap after it together give three times
                // Padding.small between the message field and the note.
                Spacer(modifier = Modifier.height(Padding.small))

                // The note is drawn last and always shows once loading has finished, even when the
                // recipient field is hidden for a resend.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.invoicing_actionator_note_text),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
