/*
 * Shows the shared localized close label as default-styled text, callable only from inside a
 * RowScope.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R

@Composable
internal fun RowScope.ListTabCloseText() {
    Text(stringResource(R.string.global_close))
}
