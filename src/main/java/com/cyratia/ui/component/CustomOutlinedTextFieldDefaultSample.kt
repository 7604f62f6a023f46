/*
 * Shows an enabled CustomOutlinedTextField with fixed label and placeholder, its value kept in
 * remembered state that starts empty and is replaced on each edit.
 */
package com.cyratia.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

internal object CustomOutlinedTextFieldDefaultSample {
  @Composable
  fun Content() {
    // Without remember, each recomposition would reset the field to an empty string.
    var userInput by
        remember(
            calculation = {
              mutableStateOf(
                  value = ""
              )
            }
        )
    CustomOutlinedTextField(
        value = userInput,
        onValueChange = { userInput = it },
        label = "Label",
        placeholder = "Placeholder"
    )
  }
}
