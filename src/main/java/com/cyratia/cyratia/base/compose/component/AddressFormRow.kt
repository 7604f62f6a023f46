/*
 * Single-line, full-width outlined field for an address, labelled by a string resource.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R

@Composable
fun AddressFormRow(
  address: String,
  enabled: Boolean = true,
  onAddressChange: (String) -> Unit,
) {
  // Shows only the passed address; the caller must store each onAddressChange value and pass it
  // back, or typed text never appears.
  OutlinedTextField(
    modifier = Modifier.fillMaxWidth(),
    value = address,
    onValueChange = onAddressChange,
    enabled = enabled,
    label = { Text(text = stringResource(R.string.address_form_row_address)) },
    singleLine = true,
  )
}
