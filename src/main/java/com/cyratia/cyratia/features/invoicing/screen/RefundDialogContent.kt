/*
 * Shows a refund form for an invoice payment, with an amount field, a notes field, a choice of
 * refund method and cancel and confirm buttons. The invoke method keeps the typed text, the chosen
 * option and the two error messages in remembered Compose state. When confirm is pressed, that
 * state goes through context.doAfterConnectivityCheck, paired with notConnectedAction, and is then
 * validated. Errors are shown under the matching field, and onSave gets amount, notes and the
 * option only when both error messages are blank.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.content.Context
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
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.extensions.doAfterConnectivityCheck
import com.cyratia.ui.theme.CornerRadius
import com.cyratia.ui.theme.Padding
import java.math.BigDecimal

/**
 * The constructor values are read during composition and in click handlers. totalCollected is the
 * upper bound for the refund amount, and isRefundableOnline controls both the first radio option
 * and the default choice.
 */
class RefundDialogContent(
    private val isRefundableOnline: Boolean,
    private val onDismiss: () -> Unit,
    private val totalCollected: BigDecimal,
    private val onSave: (String, String, String) -> Unit,
    private val notConnectedAction: () -> Unit,
) {

    /**
     * Calling the instance like a function draws the dialog body, so it must run inside a
     * composable scope.
     */
    @Composable
    operator fun invoke() {
        // The default choice is radioOptions[0] when the refund can go online and radioOptions[1]
        // otherwise, so radioOptions needs at least two entries. remember has no keys, so this
        // default is picked once per composition of the dialog.
        val (selectedOption, setSelectedOption) = remember {
            mutableStateOf(
                if (isRefundableOnline) {
                    PaymentDetail.radioOptions[0]
                } else {
                    PaymentDetail.radioOptions[1]
                }
            )
        }

        // The amount is held as raw text and only parsed to BigDecimal when confirm is pressed.
        var amount by remember { mutableStateOf("") }
        var notes by remember { mutableStateOf("") }
        // A non-blank error string marks the field as invalid and is also the text shown under it.
        // Only editing the field clears it again.
        var amountError by remember { mutableStateOf("") }
        var notesError by remember { mutableStateOf("") }

        // The focus manager moves the cursor from amount to notes on Next and hides the keyboard
        // on Done.
        val focusManager: FocusManager = LocalFocusManager.current
        val context: Context = LocalContext.current

        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(CornerRadius.small))
                .padding(Padding.medium),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.invoicing_invoice_payment_detail_refund),
                style = MaterialTheme.typography.titleLarge,
            )

            Spacer(modifier = Modifier.height(Padding.medium))

            // Any edit clears amountError, so the red state goes away as soon as the user types
            // again.
            TextField(
                value = amount,
                onValueChange = {
                    amountError = ""
                    amount = it
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("") },
                supportingText = { Text(text = amountError) },
                isError = amountError.isNotBlank(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) }
                )
            )

            Spacer(modifier = Modifier.height(Padding.small))

            // The notes field clears notesError on each edit, the same way the amount field does.
            TextField(
                value = notes,
                onValueChange = {
                    notesError = ""
                    notes = it
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("") },
                supportingText = { Text(text = notesError) },
                isError = notesError.isNotBlank(),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.clearFocus() }
                )
            )

            // selectableGroup lets accessibility services treat the radio rows as one
            // single-choice set.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectableGroup(),
                horizontalArrangement = Arrangement.spacedBy(Padding.medium),
                verticalAlignment = Alignment.Top
            ) {
                // With isRefundableOnline false, index 0 is skipped and the remaining options
                // still keep their list order.
                PaymentDetail.radioOptions.forEachIndexed { index, option ->
                    // The first option is only offered when the payment can be refunded online
                    if (index != 0 || isRefundableOnline) {
                        // The whole row is the click target with the RadioButton role, so tapping
                        // the label also selects the option.
                        Row(
                            modifier = Modifier
                                .selectable(
                                    selected = option == selectedOption,
                                    onClick = { setSelectedOption(option) },
                                    role = Role.RadioButton
                                ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // onClick is null because the parent row's selectable handles the
                            // click.
                            RadioButton(
                                selected = option == selectedOption,
                                onClick = null
                            )
                            Text(
                                text = option,
                                modifier = Modifier.padding(start = Padding.medium),
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }
                }
            }

            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.spacedBy(Padding.medium),
                verticalAlignment = Alignment.Top
            ) {
                // Cancel only calls onDismiss and never validates or saves.
                TextButton(
                    onClick = {
                        onDismiss()
                    }
                ) {
                    Text("")
                }
                // Validation runs inside the lambda passed to doAfterConnectivityCheck, and
                // notConnectedAction is passed as its alternative.
                TextButton(
                    onClick = {
                        context.doAfterConnectivityCheck(
                            {
                                // Input made only of whitespace counts as empty and gets the
                                // required-amount message.
                                if (amount.trim().isEmpty()) {
                                    amountError = context.getString(R.string.invoicing_invoice_payment_dialog_amount_required_message)
                                } else {
                                    // Text like "abc" or "1,5" throws NumberFormatException while
                                    // parsing, and the catch shows the required-amount message.
                                    try {
                                        val currentAmount = amount.trim().toBigDecimal()
                                        // compareTo ignores scale, so "0.00" is rejected as well
                                        // as "0", and a negative value like "-5" gets the invalid
                                        // message too.
                                        if (currentAmount.compareTo(BigDecimal.ZERO) <= 0)
                                            amountError = context.getString(R.string.invoicing_invoice_payment_dialog_amount_invalid_message)

                                        // This check runs after the zero check, so its message
                                        // replaces that one when both apply. For example, with
                                        // totalCollected 100, "150" is rejected and "100" is
                                        // accepted.
                                        if (currentAmount > totalCollected) {
                                            amountError = context.getString(R.string.invoicing_invoice_payment_dialog_refund_greater_collected_invalid_message)
                                        }

                                    } catch (ex: NumberFormatException) {
                                        amountError = context.getString(R.string.invoicing_invoice_payment_dialog_amount_required_message)
                                    }
                                }
                                // The length is measured after trimming, so 255 characters plus
                                // surrounding spaces passes, while 256 characters does not.
                                if (notes.trim().length > 255) {
                                    notesError = context.getString(R.string.invoicing_invoice_payment_dialog_notes_invalid_message)
                                }
                                // The error states written above can be read straight away in the
                                // same handler, so this check sees the results of this press.
                                if (amountError.isBlank() && notesError.isBlank()) {
                                    // onSave gets the amount and notes as typed, untrimmed,
                                    // together with the label of the chosen option.
                                    onSave(amount, notes, selectedOption)
                                }
                            },
                            notConnectedAction
                        )
                    }
                ) {
                    Text("")
                }
            }
        }
    }
}
