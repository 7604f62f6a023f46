/*
 * Switch row for manager access, with a title, a description, the current value and a change
 * callback. The arguments are positional, so they rely on SwitchRow's parameter order.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.ui.component.SwitchRow

@Composable
fun ManagerAccessFormRow(
    managerAccess: Boolean,
    enabled: Boolean = true,
    onManagerAccessChange: (Boolean) -> Unit,
) {
    SwitchRow(
        stringResource(R.string.member_manager),
        managerAccess,
        stringResource(R.string.member_manager_description),
        enabled,
        onManagerAccessChange
    )
}
