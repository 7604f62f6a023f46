/*
 * Stateless full-width row with a label on the left and a checkbox on the right. The caller owns
 * the checked value and must pass the new value from onInviteToJoinChange back in as checked, or
 * the box will not appear to toggle.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.ui.theme.Padding

@Composable
fun InviteToJoinFormRow(
    checked: Boolean,
    onInviteToJoinChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(stringResource(R.string.invite_to_join))
        // SpaceBetween pushes the checkbox to the far end, and this spacer keeps at least
        // Padding.medium between it and a long label.
        Spacer(Modifier.width(Padding.medium))
        Checkbox(checked = checked, onCheckedChange = onInviteToJoinChange)
    }
}
