/*
 * Shows a confirm label taken from a dialog confirm-button string resource, callable only inside a
 * RowScope.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R

@Composable
internal fun RowScope.ListTabConfirmText() {
    Text(stringResource(R.string.stripe_dialog_confirm_button))
}
