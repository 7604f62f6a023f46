/*
 * Renders a stateless pair of fields: the caller holds both strings and gets each edit through its
 * callback, so a field shows only what the caller passes back.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cyratia.ui.theme.Padding

/**
 * Form row with a state field and a zip code field side by side.
 *
 * When [zipError] is set, it is shown below the zip code field, which is marked as erroneous.
 */
@Composable
fun StateAndZipCodeFormRow(
    state : String,
    zip : String,
    zipError : String? = null,
    enabled: Boolean = true,
    onStateChange : (String) -> Unit,
    onZipChange : (String) -> Unit,
) {
    // Top alignment keeps both fields level at the top when the zip field grows taller with its
    // error text.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The spacer is measured first, and weights 2 and 3 split the rest, so the state field
        // gets 200 of 500 dp.
        OutlinedTextField(
            value = state,
            onValueChange = onStateChange,
            enabled = enabled,
            label = { Text("State") },
            singleLine = true,
            modifier = Modifier.weight(2f)
        )
        Spacer(Modifier.width(Padding.medium))

        // Both supportingText and isError follow the same null check, so the message and the error
        // styling appear and clear together.
        OutlinedTextField(
            value = zip,
            onValueChange = onZipChange,
            enabled = enabled,
            label = { Text("Zip Code") },
            singleLine = true,
            supportingText = zipError?.let { { Text(it) } },
            modifier = Modifier.weight(3f),
            isError = zipError != null
        )
    }
}
