/*
 * Shows the localized cancel label in capitals; the RowScope receiver means it can only be called
 * inside a row scope.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R

@Composable
internal fun RowScope.InvoiceDetailCancelText() {
    Text(
        text = stringResource(id = R.string.global_cancel).uppercase(),
    )
}
