/*
 * Shows the localized batches tab label as plain, default-styled text, callable only within a
 * RowScope.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R

@Composable
internal fun RowScope.ListTabBatchesTabText() {
    Text(stringResource(R.string.invoicing_list_batches_tab))
}
