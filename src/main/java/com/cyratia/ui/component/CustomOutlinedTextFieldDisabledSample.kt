/*
 * Shows CustomOutlinedTextField with enabled = false and supporting text, its value kept in
 * remembered state that starts empty.
 */
package com.cyratia.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

internal object CustomOutlinedTextFieldDisabledSample {
  @Composable
  fun Content() {
    var disabledUserInput by
        remember(
            calculation = {
              mutableStateOf(
                  value = ""
              )
            }
        )
    // The value and callback are wired as in the default sample; only enabled = false and the
    // supporting text differ.
    CustomOutlinedTextField(
        value = disabledUserInput,
        onValueChange = { disabledUserInput = it },
        label = "Label",
        placeholder = "Placeholder",
        supportingText = "Supporting text",
        enabled = false
    )
  }
}
