/*
 * Shows CustomOutlinedTextField with isError = true and supporting text, its value kept in
 * remembered state that starts empty.
 */
package com.cyratia.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

internal object CustomOutlinedTextFieldErrorSample {
  @Composable
  fun Content() {
    var errorUserInput by
        remember(
            calculation = {
              mutableStateOf(
                  value = ""
              )
            }
        )
    // The error flag is a constant, not derived from the input, so the field stays in its error
    // state whatever is typed, including the empty start value.
    CustomOutlinedTextField(
        value = errorUserInput,
        onValueChange = { errorUserInput = it },
        label = "Label",
        placeholder = "Placeholder",
        supportingText = "Supporting text",
        isError = true
    )
  }
}
