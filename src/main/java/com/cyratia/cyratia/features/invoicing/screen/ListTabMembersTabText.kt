/*
 * Shows the localized members tab label as default-styled text, callable only inside a RowScope.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R

@Composable
internal fun RowScope.ListTabMembersTabText() {
    Text(stringResource(id = R.string.invoicing_list_members_tab))
}
