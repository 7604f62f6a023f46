package com.cyratia.cyratia.base.compose.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

/**
 * Single-line phone number field. A non-null [supportingText] is shown below the field
 * and puts it in the error state; the configure button is only shown when the field is
 * both [enabled] and [showConfigure] is set.
 */
@Composable
fun PhoneNumberFormRow(
    phone: String,
    enabled: Boolean = true,
    showConfigure: Boolean = false,
    supportingText: String? = null,
    onConfigure: () -> Unit = {},
    onPhoneChange: (String) -> Unit,
) {
    // Edits go to onPhoneChange unfiltered; the phone keyboard type only chooses the on-screen
    // keyboard and does not stop other characters being typed or pasted.
    OutlinedTextField(
        value = phone,
        onValueChange = onPhoneChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        readOnly = false,
        label = { Text("Phone") },
        trailingIcon = if (enabled && showConfigure) {
            {
                // With the default onConfigure, tapping does nothing.
                IconButton(onClick = onConfigure) {
                    Icon(Icons.Filled.Settings, contentDescription = null)
                }
            }
        } else {
            // Null rather than an empty lambda, so the field reserves no trailing icon space when
            // the button is hidden.
            null
        },
        supportingText = supportingText?.let { { Text(it) } },
        isError = supportingText != null,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        singleLine = true,
    )
}
