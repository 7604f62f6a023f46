/*
 * Renders the create-invoice form, or a loading spinner, from a state object and a set of
 * caller-owned MutableState holders. The caller keeps every field value and error, so the form
 * survives recomposition and the caller can validate and submit from the same holders. Each error
 * is a string where blank means no error. This code only ever clears errors to "" when the user
 * edits the matching field; it never sets them. The recipient value arrives only through the
 * activity launched by the recipient field, whose result is handled by the launcher's own
 * callback.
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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.component.DatePickerFieldDialog
import com.cyratia.cyratia.features.invoicing.state.CreateInvoiceState
import com.cyratia.cyratia.features.invoicing.viewmodel.InvoicingCreateInvoiceViewModel
import com.cyratia.ui.modifier.debounceClickable
import com.cyratia.ui.theme.Padding

/**
 * Field values stay raw strings here, so the amount is never parsed or checked in this composable.
 * viewModel, context and recipientsLauncher are used only to build and launch the recipient picker
 * intent.
 */
@Composable
internal fun CreateInvoiceScreenContent(
    contentPadding: PaddingValues,
    uiState: CreateInvoiceState,
    recipientError: MutableState<String>,
    dueAmountError: MutableState<String>,
    dueDateError: MutableState<String>,
    titleError: MutableState<String>,
    title: MutableState<String>,
    recipientLine: MutableState<String>,
    dueAmount: MutableState<String>,
    description: MutableState<String>,
    dueDate: MutableState<Long?>,
    shouldNotifyRecipients: MutableState<Boolean>,
    viewModel: InvoicingCreateInvoiceViewModel,
    recipientsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    focusManager: FocusManager,
) {
    // The recipient field is disabled and only opens the picker, so its disabled colors carry the error state
    val colors = OutlinedTextFieldDefaults.colors(
        disabledTextColor = MaterialTheme.colorScheme.onSurface,
        disabledBorderColor =
        if (recipientError.value.isNotBlank()) {
            // isNotBlank treats whitespace-only text as no error, so an error of "  " leaves the
            // outline color.
            MaterialTheme.colorScheme.error
        } else {
            // Used when recipientError is blank; any non-blank text switches the border, label and
            // supporting text to the error color together.
            MaterialTheme.colorScheme.outline
        },
        disabledLabelColor =
        if (recipientError.value.isNotBlank()) {
            // Same test as the border, so label and border always agree.
            MaterialTheme.colorScheme.error
        } else {
            // Plain label color, used whenever no recipient error is showing.
            MaterialTheme.colorScheme.onSurfaceVariant
        },
        disabledSupportingTextColor =
        if (recipientError.value.isNotBlank()) {
            // Colors the error message itself shown under the recipient field.
            MaterialTheme.colorScheme.error
        } else {
            // Blank supporting text still takes this color, but it shows no message.
            MaterialTheme.colorScheme.onSurfaceVariant
        },
    )
    // contentPadding is applied before fillMaxSize, so the spinner and form fill only the area
    // left inside the caller's insets.
    Box(
        modifier = Modifier
            .padding(contentPadding)
            .fillMaxSize()
        ,
    ) {
        // A state matching neither branch draws nothing inside the box.
        when (uiState) {
            is CreateInvoiceState.Loading -> {
                // Centered within the padded box, not the whole window.
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
            is CreateInvoiceState.Success -> {
                // fillMaxSize comes before verticalScroll to bound the viewport, and padding comes
                // after it, so the inner margin scrolls with the fields instead of staying fixed.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(Padding.medium)
                    ,
                    verticalArrangement = Arrangement.spacedBy(Padding.small),
                ) {
                    // Typing clears titleError before storing the text, so a message shown after a
                    // failed check disappears on the first keystroke.
                    OutlinedTextField(
                        value = title.value,
                        onValueChange = {
                            titleError.value = ""
                            title.value = it
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("invoicing_create_invoice_title")
                        ,
                        label = { Text(text = stringResource(id = R.string.invoicing_create_title_hint)) },
                        supportingText = { Text(text = titleError.value) },
                        isError = titleError.value.isNotBlank(),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                        keyboardActions = KeyboardActions(onNext = {
                            focusManager.moveFocus(FocusDirection.Down)
                        }),
                        singleLine = true,
                    )
                    // onValueChange is a no-op because the field is disabled and read-only; the
                    // only way to change recipientLine is through the picker result.
                    OutlinedTextField(
                        value = recipientLine.value,
                        onValueChange = { /* Do nothing */ },
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("invoicing_create_invoice_recipient")
                            .debounceClickable {
                                // A new intent is built from the view model on each tap and handed
                                // to the launcher.
                                recipientsLauncher.launch(
                                    viewModel.getSelectRecipientActivityIntent(context),
                                )
                            }
                        ,
                        enabled = false,
                        readOnly = true,
                        label = {
                            Text(text = stringResource(id = R.string.invoicing_create_select_recipient_hint))
                        },
                        supportingText = { Text(text = recipientError.value) },
                        isError = recipientError.value.isNotBlank(),
                        singleLine = true,
                        colors = colors,
                    )
                    // Amount and date each take weight 1f, so they split the row width equally
                    // after the small spacing between them.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(Padding.small),
                    ) {
                        // KeyboardType.Decimal only picks the keyboard layout; nothing here
                        // filters input, so pasted or non-numeric text is stored as typed and any
                        // check falls to the caller.
                        OutlinedTextField(
                            value = dueAmount.value,
                            onValueChange = {
                                dueAmountError.value = ""
                                dueAmount.value = it
                            },
                            modifier = Modifier
                                .weight(1f)
                                .testTag("invoicing_create_invoice_amount")
                            ,
                            label = {
                                Text(text = stringResource(id = R.string.invoicing_create_due_amount_hint))
                            },
                            supportingText = { Text(text = dueAmountError.value) },
                            isError = dueAmountError.value.isNotBlank(),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Decimal,
                                imeAction = ImeAction.Next,
                            ),
                            keyboardActions = KeyboardActions(onNext = {
                                focusManager.moveFocus(FocusDirection.Down)
                            }),
                            singleLine = true,
                        )
                        // dueDate is null until a date is picked. Picking a date clears
                        // dueDateError.
                        DatePickerFieldDialog(
                            label = stringResource(id = R.string.invoicing_create_due_date_hint),
                            modifier = Modifier
                                .weight(1f)
                                .testTag("invoicing_create_invoice_due_date")
                            ,
                            initialDateMillis = dueDate.value,
                            isError = dueDateError.value.isNotBlank(),
                            supportingText = { Text(text = dueDateError.value) },
                            onDatePicked = {
                                dueDateError.value = ""
                                dueDate.value = it
                            },
                        )
                    }
                    // Not single-line and with no error holder, so it can wrap over several lines
                    // and is never flagged or cleared by this form.
                    OutlinedTextField(
                        value = description.value,
                        onValueChange = { description.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("invoicing_create_invoice_description")
                        ,
                        label = {
                            Text(text = stringResource(id = R.string.invoicing_create_description_hint))
                        },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                        keyboardActions = KeyboardActions(onNext = {
                            focusManager.moveFocus(FocusDirection.Down)
                        }),
                    )
                    // Making the whole row clickable lets a tap on the label text toggle the same
                    // flag the checkbox shows.
                    Row(
                        modifier = Modifier
                            .debounceClickable {
                                // Flips the current value, so false becomes true and true becomes
                                // false on each row tap.
                                shouldNotifyRecipients.value = !shouldNotifyRecipients.value
                            }
                        ,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The checkbox mirrors shouldNotifyRecipients. Its own callback sets the
                        // flag when the box itself is tapped.
                        Checkbox(
                            checked = shouldNotifyRecipients.value,
                            onCheckedChange = { shouldNotifyRecipients.value = it },
                        )
                        // Has no click handler of its own; taps on it reach the row's toggle.
                        Text(text = stringResource(id = R.string.invoicing_create_notify_recipients))
                    }
                }
            }
        }
    }
}
