/*
 * Supplies the create-invoice screen's top bar and its snackbar host. The caller owns all form
 * state: ScreenTopBar only reads the current values and reports back through the error,
 * editability, dialog and snackbar setters. Send runs CreateInvoice.validateInputs, then a
 * connectivity check, then locks the form and calls viewModel.onSave, whose callbacks either close
 * the screen or unlock the form.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.extensions.doAfterConnectivityCheck
import com.cyratia.cyratia.features.invoicing.state.CreateInvoiceState
import com.cyratia.cyratia.features.invoicing.viewmodel.InvoicingCreateInvoiceViewModel
import com.cyratia.ui.component.AppBar
import com.cyratia.ui.model.ActionItem
import kotlinx.collections.immutable.persistentListOf

/**
 * Second argument of the only action item. onAction does not check which item fired, because the
 * bar never has more than one.
 */
private const val ACTION_SEND = "send"

/**
 * Top bar of the create-invoice screen. Close asks to discard when anything was entered, else it
 * leaves at once. Send validates the form and, when online, saves: the form is locked while the
 * save runs, the screen closes with true on success and unlocks again on failure.
 */
@Composable
internal fun ScreenTopBar(
    uiState: CreateInvoiceState,
    context: Context,
    viewModel: InvoicingCreateInvoiceViewModel,
    closeScreen: (Boolean) -> Unit,
    setShowDiscardDialog: (Boolean) -> Unit,
    recipients: String,
    setRecipientsError: (String) -> Unit,
    title: String,
    setTitleError: (String) -> Unit,
    dueAmount: String,
    setAmountError: (String) -> Unit,
    dueDate: Long?,
    setDueDateError: (String) -> Unit,
    isEditable: Boolean,
    setIsEditable: (Boolean) -> Unit,
    description: String,
    setShowMissingInternetSnackBar: (Boolean) -> Unit,
    notifyRecipients: Boolean = true,
) {
    // Locking the form during a save makes canSend false, so the Send item disappears and a second
    // tap cannot start another save while one is running.
    val canSend = uiState is CreateInvoiceState.Success && isEditable
    // Close treats blank text as empty. With title "  " alone and no due date, hasInput is false
    // and the screen closes with false; any typed text or a picked due date opens the discard
    // dialog instead. notifyRecipients is not part of that check.
    AppBar(
        title = stringResource(R.string.invoicing_create_title),
        navIcon = Icons.Filled.Close,
        actions = if (canSend) persistentListOf(ActionItem(Icons.AutoMirrored.Filled.Send, ACTION_SEND)) else persistentListOf(),
        onAction = {
            val isValid = CreateInvoice.validateInputs(
                context, viewModel,
                recipients, setRecipientsError,
                title, setTitleError,
                dueAmount, setAmountError,
                dueDate, setDueDateError,
            )
            if (isValid && dueDate != null) {
                // The null check above smart-casts dueDate to Long for onSave. When offline
                // nothing is locked and only the snackbar flag is raised, so the user can tap Send
                // again.
                context.doAfterConnectivityCheck(
                    connectedAction = {
                        setIsEditable(false)
                        viewModel.onSave(
                            title = title,
                            amount = dueAmount,
                            dueDate = dueDate,
                            notifyRecipients = notifyRecipients,
                            description = description,
                            onSuccess = { closeScreen(true) },
                            onError = { setIsEditable(true) },
                        )
                    },
                    notConnectedAction = { setShowMissingInternetSnackBar(true) },
                )
            }
        },
        onNavigation = {
            val hasInput = listOf(recipients, title, dueAmount, description).any { it.isNotBlank() } || dueDate != null
            if (hasInput) setShowDiscardDialog(true) else closeScreen(false)
        },
    )
}

/**
 * Renders whatever snackbar is currently shown on snackBarHostState; the caller owns that state
 * and posts to it.
 */
@Composable
internal fun ScreenSnackbarHost(snackBarHostState: SnackbarHostState) {
    SnackbarHost(snackBarHostState)
}
