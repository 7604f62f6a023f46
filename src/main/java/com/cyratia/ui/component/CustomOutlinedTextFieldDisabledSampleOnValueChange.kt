/*
 * A (String) -> Unit that writes each string it receives into the wrapped MutableState.
 */
package com.cyratia.ui.component

import androidx.compose.runtime.MutableState

@JvmInline
internal value class CustomOutlinedTextFieldDisabledSampleOnValueChange(
  private val disabledUserInput: MutableState<String>
) : (String) -> Unit {
  override fun invoke(it: String) {
    disabledUserInput.value = it
    return
  }
}
