/*
 * Renders the form for recording a payment: an amount field, a notes field, a row of
 * payment-method radio options, and Cancel and Save buttons. All input is kept in remembered
 * Compose state inside the composable, and the parent learns of it only through three callbacks.
 * Save first goes through the context's connectivity check, then through validation that writes
 * error messages into state, and calls onSave only when both error strings are blank. Each edit
 * clears its own field's error, so an error stays on screen until that field is edited.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.extensions.doAfterConnectivityCheck
import com.cyratia.ui.theme.CornerRadius
import com.cyratia.ui.theme.Padding

import java.math.BigDecimal

/**
 * The amount and notes passed to onSave are the text as typed, not trimmed. The method is the
 * selected radio option's label.
 */
@Composable
private fun PaymentDialogContent(
    onDismiss: () -> Unit,
    onSave: (paymentAmount: String, paymentNotes: String, paymentMethod: String) -> Unit,
    notConnectedAction: () -> Unit
) {
    val radioOptions = InvoiceDetail.radioOptions
    // Starts on the first option, so radioOptions must not be empty or this index throws. The
    // remembered choice survives recomposition but not leaving the composition.
    var selectedOption by remember { mutableStateOf(radioOptions[0]) }
    var paymentAmount by remember { mutableStateOf("") }
    var paymentNotes by remember { mutableStateOf("") }
    // An empty string means there is no error. Validation and the isError flags both test for
    // blank, never for null.
    var paymentAmountError by remember { mutableStateOf("") }
    var paymentNotesError by remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    // The context is captured so getString can run inside the non-composable validation lambda,
    // where stringResource cannot be called, and so the connectivity check can be made.
    val context = LocalContext.current

    // Sets the field errors and only saves when neither field has an error left.
    val validateAndSave: () -> Unit = {
        if (paymentAmount.isBlank()) {
            paymentAmountError = context.getString(R.string.invoicing_invoice_payment_dialog_amount_required_message)
        } else {
            try {
                // Parsing the trimmed text accepts " 12.50 ". Exponent forms parse too, so "1e3"
                // is taken as 1000.
                val enteredBigDecimal = BigDecimal(paymentAmount.trim())
                // compareTo ignores scale, so "0", "0.0" and "0.00" are all rejected, as is any
                // negative amount; equals would let "0.00" through because its scale differs from
                // ZERO.
                if (enteredBigDecimal.compareTo(BigDecimal.ZERO) <= 0) {
                    paymentAmountError = context.getString(R.string.invoicing_invoice_payment_dialog_amount_invalid_message)
                }
            } catch (e: NumberFormatException) {
                // Text that BigDecimal cannot parse, such as "12,50" or "1.2.3", gets the same
                // message as an empty field rather than the invalid-amount one.
                paymentAmountError = context.getString(R.string.invoicing_invoice_payment_dialog_amount_required_message)
            }
        }

        if (paymentNotes.isNotBlank() && paymentNotes.trim().length > 255) {
            paymentNotesError = context.getString(R.string.invoicing_invoice_payment_dialog_notes_invalid_message)
        }

        if (paymentAmountError.isBlank() && paymentNotesError.isBlank()) {
            onSave(paymentAmount, paymentNotes, selectedOption)
        }
    }

    Column(
        modifier = Modifier
            .background(color = Color.White, shape = RoundedCornerShape(CornerRadius.small))
            .padding(all = Padding.medium)
    ) {
        Text(
            text = stringResource(R.string.invoicing_invoice_payment_dialog_title),
            style = MaterialTheme.typography.titleLarge
        )

        Spacer(modifier = Modifier.height(Padding.medium))

        // Each edit clears the error before storing the new text, so the error styling goes away
        // on the first keystroke and comes back only on a later save.
        TextField(
            value = paymentAmount,
            onValueChange = {
                paymentAmountError = ""
                paymentAmount = it
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = stringResource(R.string.invoicing_invoice_payment_dialog_amount_label)) },
            supportingText = {
                if (paymentAmountError.isNotBlank()) {
                    Text(text = paymentAmountError)
                }
            },
            isError = paymentAmountError.isNotBlank(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            )
        )

        Spacer(modifier = Modifier.height(Padding.small))

        // The Next action on the amount keyboard moves focus down into this field. Its own Done
        // action removes focus from the form.
        TextField(
            value = paymentNotes,
            onValueChange = {
                paymentNotesError = ""
                paymentNotes = it
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = stringResource(R.string.invoicing_invoice_payment_dialog_notes_label)) },
            supportingText = {
                if (paymentNotesError.isNotBlank()) {
                    Text(text = paymentNotesError)
                }
            },
            isError = paymentNotesError.isNotBlank(),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() }
            )
        )

        // selectableGroup marks this row as a single radio group for accessibility services,
        // matching the Role.RadioButton set on each option.
        Row(
            modifier = Modifier.fillMaxWidth().selectableGroup(),
            horizontalArrangement = Arrangement.spacedBy(space = Padding.medium),
            verticalAlignment = Alignment.Top
        ) {
            // Each option row is selectable as a whole, so tapping the label also selects it.
            // Selection is decided by text equality, so options with the same label would all show
            // as selected.
            radioOptions.forEach { text ->
                Row(
                    modifier = Modifier
                        .selectable(
                            selected = (text == selectedOption),
                            onClick = { selectedOption = text },
                            role = Role.RadioButton
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With onClick set to null the button takes no clicks of its own, and the
                    // enclosing row's selectable handles them, so there is only one touch target
                    // per option.
                    RadioButton(
                        selected = (text == selectedOption),
                        onClick = null
                    )
                    Text(
                        text = text,
                        modifier = Modifier.padding(start = Padding.medium),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        }

        // Aligning to End pushes the button row to the end edge of the Column, independent of the
        // fields above it.
        Row(
            modifier = Modifier.align(Alignment.End),
            horizontalArrangement = Arrangement.spacedBy(space = Padding.medium),
            verticalAlignment = Alignment.Top
        ) {
            // Cancel dismisses with no validation and no connectivity check, and whatever was
            // typed is not passed anywhere.
            TextButton(onClick = { onDismiss() }) {
                Text(text = stringResource(R.string.common_label_button_cancel))
            }

            // Validation and saving are passed as connectedAction, so they run only when the
            // extension invokes that action. The caller's notConnectedAction is handed through
            // unchanged.
            TextButton(onClick = {
                context.doAfterConnectivityCheck(
                    connectedAction = { validateAndSave() },
                    notConnectedAction = notConnectedAction
                )
            }) {
                Text(text = stringResource(R.string.common_label_button_save))
            }
        }
    }
}
