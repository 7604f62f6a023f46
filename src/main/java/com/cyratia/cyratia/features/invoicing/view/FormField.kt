/*
 * Pairs an input view with its Field and label, reading the entry from a text input layout or
 * date-of-birth picker, or null otherwise.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.view.View
import com.cyratia.cyratia.api.models.stripe.Field
import com.cyratia.core.views.ui.DateOfBirthPicker
import com.cyratia.core.views.ui.ValidationTextInputLayout

class FormField(
  val view: View,
  val field: Field,
  val label: String
) {

  val userInput: String?
    get() = when (view) {
      is ValidationTextInputLayout -> view.editText?.text.toString()
      is DateOfBirthPicker -> view.getDate()
      else -> null
    }
}
