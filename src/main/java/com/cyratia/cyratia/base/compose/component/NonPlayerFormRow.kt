/*
 * Switch row for the non-player flag, using named arguments and giving no description, so
 * SwitchRow's default for that parameter applies.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.ui.component.SwitchRow

@Composable
fun NonPlayerFormRow(
    nonPlayer: Boolean,
    enabled: Boolean = true,
    onNonPlayerChange: (Boolean) -> Unit,
) {
    SwitchRow(
        title = stringResource(R.string.member_non_player),
        checked = nonPlayer,
        enabled = enabled,
        onCheckedChange = onNonPlayerChange
    )
}
