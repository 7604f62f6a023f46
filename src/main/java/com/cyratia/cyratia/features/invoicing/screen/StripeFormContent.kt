/*
 * Renders one titled card of a larger form: a header, a divider, then only those entries from the
 * shared field list whose cardLabel equals the title. Each entry's inputType string picks either a
 * single-line text field or a birth-date picker. Both report edits through updateValue with the
 * entry's index in the full list. The caller owns all field state, and this composable only reads
 * values and errors and forwards changes. Text fields use the supplied focus manager to move focus
 * down on the keyboard's Next action.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction

import com.cyratia.cyratia.features.invoicing.models.FieldEntryData
import com.cyratia.cyratia.features.invoicing.viewmodel.InvoicingCreateStripeAccountViewModel.StageTwoInputType
import com.cyratia.ui.component.BirthDatePicker
import com.cyratia.ui.theme.Padding

/**
 * Must be called inside a ColumnScope, so several cards can be stacked in one parent column, each
 * called with a different title over the same fields list.
 */
@Composable
internal fun ColumnScope.StripeFormContent(
    title: String,
    fields: List<FieldEntryData>,
    localFocusManager: FocusManager,
    updateValue: (Int, String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = Padding.medium, bottom = Padding.small),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = Padding.medium),
            style = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.colorScheme.primary)
        )
        Spacer(modifier = Modifier.height(Padding.medium))
        Divider()
        Spacer(modifier = Modifier.height(Padding.small))
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = Padding.medium),
            verticalArrangement = Arrangement.Top
        ) {
            // The index comes from the whole list, not from the card, so with labels [A, B, A]
            // card A shows entries 0 and 2 and updates those same slots.
            fields.forEachIndexed { index, fieldState ->
                // Only the fields that belong to this card are shown here.
                if (fieldState.cardLabel == title) {
                    // Uppercasing lets "text" or "Date" match the enum names, but valueOf throws
                    // IllegalArgumentException for any string that names no StageTwoInputType
                    // constant.
                    val selected = StageTwoInputType.valueOf(fieldState.inputType.uppercase())
                    when (selected) {
                        StageTwoInputType.TEXT -> {
                            // The supporting text is always drawn, and isError turns on only when
                            // errorMessage holds non-blank text.
                            OutlinedTextField(
                                value = fields[index].fieldValue,
                                onValueChange = { updateValue(index, it) },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .testTag(fields[index].testTag),
                                label = {
                                    Text(text = fieldState.fieldName)
                                },
                                supportingText = {
                                    Text(text = fieldState.errorMessage)
                                },
                                isError = fieldState.errorMessage.isNotBlank(),
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                                keyboardActions = KeyboardActions(onNext = {
                                    localFocusManager.moveFocus(FocusDirection.Down)
                                }),
                                singleLine = true
                            )
                        }
                        StageTwoInputType.DATE -> {
                            // This call passes the picker only the error text, and its callback
                            // writes the chosen string back through the same full-list index.
                            BirthDatePicker(supportingText = fieldState.errorMessage) { newValue ->
                                updateValue(index, newValue)
                            }
                        }
                    }
                }
            }
        }
    }
}
