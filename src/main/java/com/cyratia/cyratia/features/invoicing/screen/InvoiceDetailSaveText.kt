/*
 * Shows the localized save label in capitals; Kotlin's uppercase() uses locale-invariant casing,
 * not the user's language rules.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R

@Composable
internal fun RowScope.InvoiceDetailSaveText() {
    Text(
        text = stringResource(id = R.string.global_save).uppercase(),
    )
}
