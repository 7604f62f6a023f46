/*
 * Builds a single-line, full-width outlined email field whose text the caller owns: it shows the
 * passed email and reports each edit through onEmailChange without keeping state of its own. The
 * trailing icon button and the error message are built as nullable composable slots, and a null
 * slot leaves that area out of the field.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.cyratia.cyratia.R

/**
 * Email input row. A non-null [supportingText] is shown below the field and marks it as an error.
 */
@Composable
fun EmailAddressFormRow(
    email: String,
    enabled: Boolean = true,
    showTrailingIcon: Boolean = false,
    supportingText: String? = null,
    onTrailingClick: () -> Unit = { },
    onEmailChange: (String) -> Unit
) {
    // The icon shows only when the field is enabled and showTrailingIcon is true; for example,
    // enabled=false with showTrailingIcon=true gives null, so a disabled field never offers the
    // button.
    val trailingIcon: @Composable (() -> Unit)? =
        if (enabled && showTrailingIcon) {
            @Composable {
                IconButton(onTrailingClick) {
                    Icon(
                        painter = painterResource(id = R.drawable.email),
                        contentDescription = stringResource(id = R.string.form_email_trailing_content_description)
                    )
                }
            }
        } else {
            null
        }
    // A null supportingText gives a null slot, and the same null check sets isError below, so the
    // message and the error state always appear together.
    val supporting: @Composable (() -> Unit)? =
        supportingText?.let {
            @Composable {
                Text(text = it)
            }
        }
    val keyboardOptions =
        KeyboardOptions(
            keyboardType = KeyboardType.Email,
        )
    OutlinedTextField(
        value = email,
        onValueChange = onEmailChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text(text = "Email") },
        trailingIcon = trailingIcon,
        supportingText = supporting,
        isError = supportingText != null,
        keyboardOptions = keyboardOptions,
        singleLine = true
    )
}
