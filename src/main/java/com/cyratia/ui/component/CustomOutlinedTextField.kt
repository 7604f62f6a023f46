package com.cyratia.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.cyratia.ui.R
import com.cyratia.ui.theme.Padding

/**
 * A customized Outlined Text Field composable, separate from OutlinedTextField composable,
 * with more flexibility in icons and style.
 *
 * Supports icons, placeholder text and supporting text.
 * Can be labeled and highlighted as required.
 * Can display error icon with error message.
 * Supports focus change callback.
 *
 * @param value The text to show in the TextField.
 * @param onValueChange The callback that is triggered when the input service updates the text.
 * @param onFocusChanged The callback that is triggered when the focus state changes.
 * @param isRequired Flag to indicate if the TextField is required. If true, a '*' will be added to the label.
 * @param label The label to be displayed inside the TextField.
 * @param placeholder The hint to be displayed in the TextField when the input text is empty.
 * @param supportingText The supporting text to be displayed below the TextField.
 * @param leadingIcon The leading icon to be displayed in the TextField.
 * @param leadingIconContentDescription The content description for the leading icon.
 * @param trailingIcon The trailing icon to be displayed in the TextField.
 * @param trailingIconContentDescription The content description for the trailing icon.
 * @param isError Flag to indicate if there is an error. When true, an error icon will be displayed.
 * @param enabled The enabled state. When false, the TextField is disabled and grayed out.
 * @param readOnly The read-only state. The TextField will not be editable.
 * @param modifier The modifier to be applied to the TextField.
 * @param textStyle The style to be applied to the input text.
 * @param keyboardOptions The keyboard options to be used for the TextField.
 * @param keyboardActions The keyboard actions to be used for the TextField.
 * @param visualTransformation The visual transformation to be applied to the input text.
 * @param interactionSource The interaction source for this TextField.
 */
@Composable
fun CustomOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onFocusChanged: (Boolean) -> Unit = {},
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isRequired: Boolean = false,
    label: String? = null,
    placeholder: String? = null,
    supportingText: String? = null,
    leadingIcon: ImageVector? = null,
    leadingIconContentDescription: String? = null,
    trailingIcon: ImageVector? = null,
    trailingIconContentDescription: String? = null,
    isError: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Focus is tracked here because the trailing slot shows the clear icon only while the field is
    // focused.
    var isFocused by remember { mutableStateOf(false) }
    // The field shows this local copy. Both typing and the clear action update it before they
    // notify the caller.
    var text by remember(value) { mutableStateOf(value) }

    // fillMaxWidth is chained after the caller's modifier, and singleLine is forced to true, so
    // callers cannot get a multi-line or narrower field.
    OutlinedTextField(
        value = text,
        onValueChange = {
            text = it
            onValueChange(it)
        },
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged {
                // Local state is updated before the callback runs, so the trailing icon reflects
                // the new focus on the next recomposition.
                isFocused = it.isFocused
                onFocusChanged(it.isFocused)
            },
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        label = label?.let {
            {
                // The asterisk is appended with no space: label "Name" renders as "Name*".
                if (!isRequired) {
                    Text(it)
                } else {
                    Text(
                        buildAnnotatedString {
                            append(it)
                            // Only the asterisk gets the error color. The rest of the label keeps
                            // the colors set by the field's own label styling.
                            withStyle(
                                style = SpanStyle(
                                    color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant
                                )
                            ) {
                                append("*")
                            }
                        }
                    )
                }
            }
        },
        placeholder = placeholder?.let { { Text(it) } },
        leadingIcon = leadingIcon?.let {
            {
                // The leading icon always uses onSurfaceVariant, even when isError is true.
                Icon(
                    imageVector = it,
                    contentDescription = leadingIconContentDescription,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        },
        trailingIcon = {
            val cancelIcon = ImageVector.vectorResource(id = R.drawable.ic_cancel_rounded_fill0_wght400_grad0_opsz24)
            var icon: ImageVector?
            var contentDescription: String?
            val isCancelEnabled = text.isNotBlank() && isFocused
            if (isCancelEnabled) {
                // The clear icon takes precedence over both the error icon and the caller's
                // trailing icon whenever the field is focused and holds non-blank text.
                icon = cancelIcon
                contentDescription = "Clear icon"
            } else {
                // In error state the info icon replaces the caller's trailing icon, so
                // trailingIcon is not shown at all while isError is true.
                if (isError) {
                    icon = Icons.Filled.Info
                    contentDescription = "Info icon"
                } else {
                    // If trailingIcon is null here, the slot is left empty.
                    icon = trailingIcon
                    contentDescription = trailingIconContentDescription
                }
            }
            icon?.let {
                // In error state the icon turns red when the field is unfocused, or when it is
                // focused but empty. Focused with "abc", the clear icon shows in the neutral tint.
                // Focused with "  ", the info icon shows in the neutral tint, because the text is
                // blank but not empty.
                val tintColor =
                    if ((isError && !isFocused) || (isError && text.isEmpty())) {
                        MaterialTheme.colorScheme.error
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    }
                Icon(
                    imageVector = it,
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .clickable {
                            // isCancelEnabled is read when the lambda is created. A click
                            // therefore acts on the state from the last recomposition.
                            if (isCancelEnabled) {
                                // Clearing sets the text to "" and passes "" to the caller, so the
                                // caller's state matches what is shown.
                                text = ""
                                onValueChange(text)
                            }
                            // Only the clear icon reacts to clicks
                        },
                    tint = tintColor
                )
            }
        },
        supportingText = supportingText?.let { { Text(it) } },
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        interactionSource = interactionSource,
        colors = OutlinedTextFieldDefaults.colors(
            errorBorderColor = MaterialTheme.colorScheme.error,
            errorSupportingTextColor = MaterialTheme.colorScheme.error,
            errorLabelColor = MaterialTheme.colorScheme.error,
            focusedBorderColor = MaterialTheme.colorScheme.primary,
            focusedSupportingTextColor = MaterialTheme.colorScheme.primary,
            focusedLabelColor = MaterialTheme.colorScheme.primary
        )
    )
}

/**
 * Preview of the default, error, disabled and read-only variants, each with label, placeholder,
 * supporting text and both icons.
 */
@Preview(showBackground = true)
@Composable
fun PreviewCustomOutlinedTextField() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Padding.small),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ComponentLineItem(
            label = "CustomOutlinedTextField Default"
        ) {
            CustomOutlinedTextField(
                value = "Value",
                onValueChange = {},
                modifier = Modifier,
                label = "Label",
                placeholder = "Placeholder",
                supportingText = "Supporting text",
                leadingIcon = ImageVector.vectorResource(id = R.drawable.ic_star_rate_fill1_wght400_grad0_opsz24),
                trailingIcon = ImageVector.vectorResource(id = R.drawable.ic_star_rate_fill1_wght400_grad0_opsz24)
            )
        }
        ComponentLineItem(
            label = "CustomOutlinedTextField Error"
        ) {
            // The preview is never focused, so the trailing slot shows the red info icon instead
            // of the star.
            CustomOutlinedTextField(
                value = "Error value",
                onValueChange = {},
                modifier = Modifier,
                label = "Error label",
                placeholder = "Error placeholder",
                supportingText = "Error supporting text",
                leadingIcon = ImageVector.vectorResource(id = R.drawable.ic_star_rate_fill1_wght400_grad0_opsz24),
                trailingIcon = ImageVector.vectorResource(id = R.drawable.ic_star_rate_fill1_wght400_grad0_opsz24),
                isError = true
            )
        }
        ComponentLineItem(
            label = "CustomOutlinedTextField Disabled"
        ) {
            CustomOutlinedTextField(
                value = "Disabled value",
                onValueChange = {},
                modifier = Modifier,
                label = "Disabled label",
                placeholder = "Disabled placeholder",
                supportingText = "Disabled supporting text",
                leadingIcon = ImageVector.vectorResource(id = R.drawable.ic_star_rate_fill1_wght400_grad0_opsz24),
                trailingIcon = ImageVector.vectorResource(id = R.drawable.ic_star_rate_fill1_wght400_grad0_opsz24),
                enabled = false
            )
        }
        ComponentLineItem(
            label = "CustomOutlinedTextField Read Only"
        ) {
            // This sample sets both readOnly and enabled to false, so it renders with disabled
            // colors rather than as an enabled read-only field.
            CustomOutlinedTextField(
                value = "Read only value",
                onValueChange = {},
                modifier = Modifier,
                label = "Read only label",
                placeholder = "Read only placeholder",
                supportingText = "Read only supporting text",
                leadingIcon = ImageVector.vectorResource(id = R.drawable.ic_star_rate_fill1_wght400_grad0_opsz24),
                trailingIcon = ImageVector.vectorResource(id = R.drawable.ic_star_rate_fill1_wght400_grad0_opsz24),
                readOnly = true,
                enabled = false
            )
        }
    }
}
