/*
 * Stateless row with two single-line outlined text fields side by side, one for jersey number and
 * one for position. Both values are plain Strings and every keystroke goes to the matching
 * callback unfiltered, so any numeric checks belong to the caller. A single enabled flag turns
 * both fields on or off together.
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
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.ui.theme.Padding

@Composable
fun JerseyNumberAndPositionFormRow(
    jerseyNumber: String,
    position: String,
    enabled: Boolean = true,
    onJerseyNumberChange: (String) -> Unit,
    onPositionChange: (String) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        OutlinedTextField(
            value = jerseyNumber,
            onValueChange = onJerseyNumberChange,
            modifier = Modifier.weight(1F),
            enabled = enabled,
            label = { Text(text = stringResource(R.string.jersey_number)) },
            singleLine = true,
        )
        Spacer(modifier = Modifier.width(Padding.medium))
        OutlinedTextField(
            value = position,
            onValueChange = onPositionChange,
            modifier = Modifier.weight(1F),
            enabled = enabled,
            label = { Text(text = stringResource(R.string.position)) },
            singleLine = true,
        )
    }
}
