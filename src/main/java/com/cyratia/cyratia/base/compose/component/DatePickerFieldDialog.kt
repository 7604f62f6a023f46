/*
 * Shows a read-only outlined text field that opens a Material 3 date picker dialog when it gains
 * focus, and shows the chosen date as MM/dd/yyyy. The picker's selection is copied into a
 * remembered confirmed value only on OK, which also reports it through onDatePicked. Dismissing or
 * CLEAR resets both to null and does not call onDatePicked. Every exit from the dialog clears
 * focus, so the field can be focused again.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalFocusManager
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerFieldDialog(
    label: String,
    modifier: Modifier = Modifier,
    initialDateMillis: Long? = null,
    enabled: Boolean = true,
    isError: Boolean = false,
    supportingText: @Composable (() -> Unit)? = null,
    onDatePicked: (dateMillis: Long) -> Unit
) {
    var showDatePicker by remember {
        mutableStateOf(false)
    }
    // Last confirmed date. While it is null the field falls back to initialDateMillis, so after
    // CLEAR it shows the initial date again, or an empty string when there is none.
    var selectedDateTimeMillis: Long? by remember {
        mutableStateOf(null)
    }

    val datePickerState = rememberDatePickerState(initialDateMillis)
    // The OK button stays disabled until a day is selected in the picker.
    val confirmEnabled by remember {
        derivedStateOf {
            datePickerState.selectedDateMillis != null
        }
    }
    val focusManager = LocalFocusManager.current
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        if (showDatePicker) {
            DatePickerDialog(onDismissRequest = {
                showDatePicker = false
                focusManager.clearFocus(true)
                datePickerState.selectedDateMillis = null
                selectedDateTimeMillis = null
            }, confirmButton = {
                TextButton(onClick = {
                    showDatePicker = false
                    focusManager.clearFocus(true)
                    datePickerState.selectedDateMillis?.let {
                        // Storing the date here means the field shows the pick even if the caller
                        // never updates initialDateMillis.
                        selectedDateTimeMillis = it
                        onDatePicked(it)
                    }
                }, enabled = confirmEnabled) { Text("OK") }
            }, dismissButton = {
                TextButton(onClick = {
                    showDatePicker = false
                    focusManager.clearFocus(true)
                    datePickerState.selectedDateMillis = null
                    selectedDateTimeMillis = null
                }) { Text("CLEAR") }
            }) { DatePicker(datePickerState) }
        }
        // A picked date and the initial value are both in UTC millis
        val dateString = (selectedDateTimeMillis?.let {
            // For example, 86400000 formats as 01/02/1970 here. Formatting in a zone west of UTC
            // would show 01/01/1970 instead.
            DateTime(it, DateTimeZone.UTC)
        } ?: initialDateMillis?.let {
            DateTime(it, DateTimeZone.UTC)
        })?.toString("MM/dd/yyyy") ?: ""
        // onValueChange ignores typing, so the text comes only from the state above.
        OutlinedTextField(
            value = dateString,
            onValueChange = {},
            label = { Text(text = label) },
            singleLine = true,
            enabled = enabled,
            isError = isError,
            supportingText = supportingText,
            modifier = Modifier.fillMaxWidth().onFocusEvent {
                // This reacts to focus changes. The dialog can reopen after closing only because
                // each exit from the dialog cleared focus.
                if (it.isFocused) {
                    showDatePicker = true
                }
            }
        )
    }
}
