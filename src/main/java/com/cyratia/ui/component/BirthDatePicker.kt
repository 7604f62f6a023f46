/*
 * Collects a birth date from a month dropdown and two free-typed number fields, and reports it as
 * a yyyy-MM-dd string through onDateChange after every edit. BirthDatePicker keeps the month, day
 * and year text and the menu's open flag in remembered state local to the composable, so callers
 * cannot set or reset them. Each edit writes its own state first and then calls getDateString with
 * all three states, which maps the month name to its position in the month resource array and
 * parses day and year. Any parse failure yields a fixed placeholder string instead of a date.
 * PreviewBirthDatePicker shows a wired picker, an error-state picker and a plain one.
 */
package com.cyratia.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyratia.ui.R
import com.cyratia.ui.theme.AppTheme
import com.cyratia.ui.theme.Padding

/**
 * Custom (rudimentary) date picker that shows an exposed dropdown menu to
 * select a month and two text fields for the day and year.
 *
 * @param modifier [Modifier]
 * @param supportingText The text to be displayed below the picker
 * @param onDateChange Returns the formatted chosen date as a string: yyyy-MM-dd
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BirthDatePicker(
    modifier: Modifier = Modifier,
    supportingText: String = "",
    onDateChange: (String) -> Unit
) {
    // All three values start empty, so the first callbacks usually carry the placeholder from
    // getDateString until both day and year hold digits.
    val selectedMonth = remember { mutableStateOf("") }
    val selectedDate = remember { mutableStateOf("") }
    val selectedYear = remember { mutableStateOf("") }
    val expanded = remember { mutableStateOf(false) }
    // The order of this array sets the month numbers: the first entry becomes 01, the third 03. If
    // two entries were equal, indexOf would give both the first one's number.
    val months = stringArrayResource(R.array.full_months).toList()
    // The same non-blank test drives both the red outline on all three fields and the error text
    // below them, so the two always appear together.
    val isError = supportingText.isNotBlank()
    val focusManager = LocalFocusManager.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = Padding.tiny),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // BirthDatePicker label
        Text(
            text = stringResource(R.string.date_of_birth),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelLarge
        )
        Spacer(Modifier.height(Padding.tiny))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 2f against 1f for each number field gives the month box half of the width
            // left after the spacers. Tapping the anchor toggles the menu open or closed.
            ExposedDropdownMenuBox(
                expanded = expanded.value,
                onExpandedChange = { expanded.value = !expanded.value },
                modifier = Modifier.weight(2f)
            ) {
                // Month picker
                OutlinedTextField(
                    value = selectedMonth.value,
                    onValueChange = {},
                    modifier = Modifier.menuAnchor(),
                    readOnly = true,
                    label = { Text(stringResource(R.string.month)) },
                    trailingIcon = {
                        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
                    },
                    isError = isError
                )
                // Dismissing by tapping outside only closes the menu and leaves the chosen month
                // unchanged.
                ExposedDropdownMenu(
                    modifier = Modifier.background(MaterialTheme.colorScheme.background),
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false }
                ) {
                    // In onClick the month state is written before getDateString runs, because
                    // getDateString reads the states' current values; the menu closes only after
                    // the callback.
                    months.forEach { month ->
                        DropdownMenuItem(
                            text = {
                                Text(
                                    text = month
                                )
                            },
                            onClick = {
                                selectedMonth.value = month
                                onDateChange(
                                    getDateString(
                                        months,
                                        selectedMonth,
                                        selectedDate,
                                        selectedYear
                                    )
                                )
                                expanded.value = false
                            },
                            colors = MenuDefaults.itemColors(
                                textColor = MaterialTheme.colorScheme.onSurface
                            ),
                            contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
                        )
                    }
                }
            }
            Spacer(Modifier.width(Padding.small))

            // Day text field
            OutlinedTextField(
                value = selectedDate.value,
                onValueChange = {
                    selectedDate.value = it
                    onDateChange(
                        getDateString(
                            months,
                            selectedMonth,
                            selectedDate,
                            selectedYear
                        )
                    )
                },
                modifier = Modifier.weight(1f),
                readOnly = false,
                label = { Text(stringResource(R.string.day)) },
                isError = isError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Right) }
                )
            )
            Spacer(Modifier.width(Padding.small))

            // Year text field
            OutlinedTextField(
                value = selectedYear.value,
                onValueChange = {
                    selectedYear.value = it
                    onDateChange(
                        getDateString(
                            months,
                            selectedMonth,
                            selectedDate,
                            selectedYear
                        )
                    )
                },
                modifier = Modifier.weight(1f),
                readOnly = false,
                label = { Text(stringResource(R.string.year)) },
                isError = isError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) }
                )
            )
        }
        // Uses the same condition as isError, so the message shows exactly when the fields are
        // marked in error.
        if (supportingText.isNotBlank()) {
            Text(
                modifier = Modifier.padding(
                    start = Padding.medium,
                    top = Padding.tiny
                ),
                text = supportingText,
                style = MaterialTheme.typography
                    .bodySmall.copy(color = MaterialTheme.colorScheme.error)
            )
        }
        Spacer(Modifier.height(Padding.smallMedium))
    }
}

/**
 * Returns the formatted chosen date as a string: yyyy-MM-dd
 *
 * @param months List of months to display in the date picker
 * @param selectedMonth Mutable state of the value of the month [TextField]
 * @param selectedDate Mutable state of the value of the day [TextField]
 * @param selectedYear Mutable state of the value of the year [TextField]
 */
private fun getDateString(
    months: List<String>,
    selectedMonth: MutableState<String>,
    selectedDate: MutableState<String>,
    selectedYear: MutableState<String>
): String {
    // Only NumberFormatException is caught; that comes from toInt on the day or year text, which
    // includes the empty text of an untouched field.
    return try {
        // indexOf gives -1 when no month is chosen, so monthNum becomes 0 and passes without an
        // exception. For example, no month with day "5" and year "1990" yields "1990-00-05".
        val monthNum = months.indexOf(selectedMonth.value).plus(1)
        // toInt accepts an optional sign and digits only, so "", " 7" or "7." throw and lead to
        // the placeholder. "%02d" only sets a minimum width. With the third month, day "7" and
        // year "1990" the result is "1990-03-07". Day "123" stays "123", and the year gets no
        // padding, so "85" stays "85".
        val dateNum = selectedDate.value.toInt()
        val yearNum = selectedYear.value.toInt()

        "$yearNum-${String.format("%02d", monthNum)}-${String.format("%02d", dateNum)}"
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        // One fixed string stands for any failure, so callers cannot tell which field failed to
        // parse.
        return "0-0-0"
    }
}

/**
 * Preview of a [BirthDatePicker] in the user interface
 */
@Preview
@Composable
fun PreviewBirthDatePicker() {
    // Holds the last string emitted by the first picker so the preview can show it below the
    // pickers.
    val selectedDate = remember { mutableStateOf("") }
    // Starts false so the result line appears only after the first callback, even when that
    // callback carries the placeholder.
    val showText = remember { mutableStateOf(false) }

    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Padding.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Only this first picker feeds the displayed result; the other two discard their
            // output.
            BirthDatePicker(
                onDateChange = {
                    selectedDate.value = it
                    showText.value = true
                }
            )

            // A non-blank supportingText puts this instance into the error state and shows the
            // message.
            BirthDatePicker(
                supportingText = "Not a valid date",
                onDateChange = {}
            )

            BirthDatePicker(
                onDateChange = {}
            )

            Spacer(Modifier.height(24.dp))

            // Recomposes when the first picker's callback sets the flag; after that the line stays
            // visible and follows each new emitted value.
            if (showText.value) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = selectedDate.value,
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.headlineLarge
                    )
                }
            }
        }
    }
}
