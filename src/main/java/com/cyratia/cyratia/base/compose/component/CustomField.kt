/*
 * Renders one custom field as a Compose control picked from the field's kind string. Each variant
 * reads the field definition and the stored datum from CustomFieldInfo and reports every change
 * upward as a String through its callback. A control is enabled only when both the caller's
 * enabled flag and isEditable are true. Values are passed as strings: "1" or "0" for a switch, a
 * formatted date, the chosen menu entry, or the raw text.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cyratia.cyratia.base.compose.model.CustomFieldInfo
import com.cyratia.ui.component.OutlinedTextFieldMenu
import com.cyratia.ui.theme.Padding

import kotlinx.collections.immutable.toImmutableList

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

@Composable
fun CustomField(
    customFieldInfo: CustomFieldInfo,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onValueChange: (String) -> Unit
) {
    // The kind must match one of these exact strings; any other value, including one with
    // different casing, matches no branch and nothing is drawn, since there is no else.
    when (customFieldInfo.customField.kind) {
        "Check Box" -> {
            CheckBoxCustomField(customFieldInfo, modifier, enabled, onValueChange)
        }

        "Date" -> {
            DateCustomField(customFieldInfo, modifier, enabled, onValueChange)
        }

        "Menu" -> {
            MenuCustomField(customFieldInfo, modifier, enabled, onValueChange)
        }

        "Text" -> {
            TextCustomField(customFieldInfo, modifier, enabled, onValueChange)
        }
    }
}

@Composable
fun TextCustomField(
    customFieldInfo: CustomFieldInfo,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onTextChange: (String) -> Unit
) {
    // The field holds no text state of its own, so each edit is only forwarded, and the shown text
    // changes only after the caller writes the new value back into customDatum.fieldContent.
    OutlinedTextField(
        value = customFieldInfo.customDatum.fieldContent,
        onValueChange = onTextChange,
        modifier = modifier,
        enabled = enabled && customFieldInfo.isEditable,
        label = { Text(customFieldInfo.customField.name) }
    )
}

@Composable
fun MenuCustomField(
    customFieldInfo: CustomFieldInfo,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onItemSelected: (String) -> Unit
) {
    // Unlike the other variants, the menu reads its current choice from customDatum.value, not
    // fieldContent.
    val selectedItem= customFieldInfo.customDatum.value
    OutlinedTextFieldMenu(
        label = customFieldInfo.customDatum.fieldName,
        modifier = modifier,
        items = customFieldInfo.customField.getOptionsEntries().filterNotNull().toImmutableList(),
        onItemSelected = onItemSelected,
        selectedItem = selectedItem,
        enabled = enabled && customFieldInfo.isEditable
    )
}

@Composable
fun CheckBoxCustomField(
    customFieldInfo: CustomFieldInfo,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onCheckChange: (String) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
        ) {
            Text(
                customFieldInfo.customField.name,
            )
            Spacer(Modifier.height(Padding.tiny))
            Text(
                customFieldInfo.customField.helpText,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        Spacer(modifier = Modifier.width(Padding.medium))
        // Checkbox values are stored as "1" (checked) and "0" (unchecked)
        val checked = customFieldInfo.customDatum.fieldContent == "1"
        // Keyed on onCheckChange, so the Switch keeps the same lambda across recompositions until
        // the callback changes; true is sent as "1" and false as "0".
        val onCheckedChange = remember(onCheckChange) {
            { isChecked: Boolean -> onCheckChange(if (isChecked) "1" else "0") }
        }
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled && customFieldInfo.isEditable
        )
    }
}

@Composable
fun DateCustomField(
    customFieldInfo: CustomFieldInfo,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onDateSelected: (String) -> Unit
) {
    val fieldName = customFieldInfo.customDatum.fieldName
    // The picked epoch millis become a Joda DateTime in the default time zone and are formatted in
    // the default locale's medium date style, so the string sent upward depends on the device
    // settings.
    val onSelected = remember(onDateSelected) {
        {millis: Long ->
            val date = DateTime(millis).toString(DateTimeFormat.mediumDate())
            onDateSelected(date)
        }
    }
    DatePickerFieldDialog(
        label = fieldName,
        modifier = modifier,
        enabled = enabled && customFieldInfo.isEditable,
        onDatePicked = onSelected
    )
}
