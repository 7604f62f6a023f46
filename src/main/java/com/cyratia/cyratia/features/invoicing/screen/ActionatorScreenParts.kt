/*
 * Builds the actionator screen's scaffold slots as lambdas: a top bar, a snackbar host and the
 * form content, which passes every argument on to ActionatorFormContent. The caller owns each
 * field value and error as MutableState and hands the same holders to the top bar and the form, so
 * the text typed in the form is what the send action validates. On send, Actionator.validateInputs
 * writes each field's error through its callback, and the error text composables below display it.
 * Only a valid form goes on to the connectivity check and viewModel.onSave.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.extensions.doAfterConnectivityCheck
import com.cyratia.cyratia.features.invoicing.models.InvoicingAction
import com.cyratia.cyratia.features.invoicing.state.ActionatorState
import com.cyratia.cyratia.features.invoicing.viewmodel.ActionatorViewModel
import com.cyratia.ui.component.AppBar
import com.cyratia.ui.model.ActionItem
import kotlinx.collections.immutable.persistentListOf

/**
 * Id of the single send action. onAction does not look at the id it receives, so any other item
 * added to actions would also validate and save.
 */
private const val ACTION_SEND = "send"

/**
 * Top bar of the actionator: close asks whether to discard the form ([showDiscardDialog]); send
 * validates the fields and, when online, saves. The title follows the action being performed.
 */
internal fun ActionatorScreenTopBar(
    viewModel: ActionatorViewModel,
    screenState: ActionatorState,
    context: Context,
    showDiscardDialog: MutableState<Boolean>,
    recipients: MutableState<String>,
    recipientError: MutableState<String>,
    subject: MutableState<String>,
    subjectError: MutableState<String>,
    message: MutableState<String>,
    messageError: MutableState<String>,
    pendingNoInternetError: MutableState<Boolean>,
): @Composable () -> Unit = {
    val action = viewModel.invoicingAction()
    AppBar(
        title = stringResource(
            when (action) {
                is InvoicingAction.AddRecipients -> R.string.invoicing_batch_detail_menu_add_recipients
                is InvoicingAction.ResendInvoice -> R.string.invoicing_invoice_detail_menu_resend_invoice
                else -> R.string.invoicing_batch_detail_menu_resend_invoices
            }
        ),
        navIcon = Icons.Filled.Close,
        // No send while a save is running.
        actions = if (screenState.loading) persistentListOf() else persistentListOf(ActionItem(Icons.AutoMirrored.Filled.Send, ACTION_SEND)),
        onAction = {
            val isValid = Actionator.validateInputs(
                recipientEnabled = action is InvoicingAction.AddRecipients,
                recipients = recipients.value,
                onRecipientError = { recipientError.value = it },
                subject = subject.value,
                onSubjectError = { subjectError.value = it },
                message = message.value,
                onMessageError = { messageError.value = it },
            )
            if (isValid) {
                // When connected, this saves the subject and message. When offline, nothing is
                // saved and pendingNoInternetError is set to true for the owner of that state to
                // act on. A form with any field error stops before this check.
                context.doAfterConnectivityCheck(
                    connectedAction = { viewModel.onSave(subject.value, message.value) },
                    notConnectedAction = { pendingNoInternetError.value = true },
                )
            }
        },
        onNavigation = { showDiscardDialog.value = true },
    )
}

/**
 * Wrapped as a lambda like the other parts so it can be passed directly as a slot. The host shows
 * whatever the given SnackbarHostState is asked to display.
 */
internal fun ActionatorScreenSnackbarHost(snackbarHostState: SnackbarHostState): @Composable () -> Unit = {
    SnackbarHost(snackbarHostState)
}

/** The actionator form, laid out inside the scaffold's padding. */
internal fun ActionatorScreenContent(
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
): @Composable (PaddingValues) -> Unit = { contentPadding ->
    ActionatorFormContent(
        contentPadding,
        viewModel,
        closeScreen,
        screenState,
        showErrorDialog,
        showDiscardDialog,
        recipientError,
        context,
        recipientsLauncher,
        focusManager,
        recipientLine,
        subject,
        subjectError,
        message,
        messageError,
    )
}

/** Supporting text of the recipient field: its error, when there is one. */
@Composable
internal fun RecipientErrorText(error: MutableState<String>) = FieldErrorText(error)

/** Supporting text of the subject field: its error, when there is one. */
@Composable
internal fun SubjectErrorText(error: MutableState<String>) = FieldErrorText(error)

/** Supporting text of the message field: its error, when there is one. */
@Composable
internal fun MessageErrorText(error: MutableState<String>) = FieldErrorText(error)

/**
 * Shared by the three field error texts. Because error.value is read during composition, the text
 * appears or disappears as soon as the validation callbacks write the state.
 */
@Composable
private fun FieldErrorText(error: MutableState<String>) {
    // A blank string counts as no error, so an error is cleared by writing an empty or whitespace
    // string; "" and "  " both show nothing.
    if (error.value.isNotBlank()) {
        Text(text = error.value, color = MaterialTheme.colorScheme.error)
    }
}
