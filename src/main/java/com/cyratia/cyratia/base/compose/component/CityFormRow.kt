/*
 * Single-line, full-width outlined field for a city name, labelled by a string resource.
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
fun CityFormRow(
  city: String,
  enabled: Boolean = true,
  onCityChange: (String) -> Unit,
) {
  // The caller holds the text: onCityChange must feed its value back as city, and enabled false
  // blocks input.
  OutlinedTextField(
    modifier = Modifier.fillMaxWidth(),
    value = city,
    onValueChange = onCityChange,
    enabled = enabled,
    label = { Text(text = stringResource(R.string.city_form_row_city)) },
    singleLine = true,
  )
}
