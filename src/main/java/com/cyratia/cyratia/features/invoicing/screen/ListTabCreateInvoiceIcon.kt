/*
 * Draws the filled Add icon with no size or tint set, so both come from the surrounding defaults.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun ListTabCreateInvoiceIcon() {
    Icon(
        imageVector = Icons.Filled.Add,
        contentDescription = "create invoice button",
    )
}
