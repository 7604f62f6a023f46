/*
 * Shows the localized retry label in the theme's bodyLarge typography, callable only inside a
 * RowScope.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R

@Composable
internal fun RowScope.ListTabRetryText() {
    // The style is read from the nearest MaterialTheme, so the text size follows whichever theme
    // wraps this call.
    Text(stringResource(R.string.action_retry), style = MaterialTheme.typography.bodyLarge)
}
