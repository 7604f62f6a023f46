/*
 * Shows a modal dialog for editing one phone entry's label and private flag, holding the edits in
 * local Compose state until the user saves. The caller passes the starting PhoneInfo and gets back
 * a copy with the edited values through onSave. Dismiss and the optional delete button go straight
 * to the caller's callbacks. Nothing reaches the caller unless save is tapped.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.model.PhoneInfo
import com.cyratia.ui.component.SwitchRow
import com.cyratia.ui.theme.Padding

@Composable
fun PhoneConfigurationDialog(
    info: PhoneInfo,
    deletable: Boolean = false,
    onDelete: () -> Unit = {},
    onDismiss: () -> Unit,
    onSave: (PhoneInfo) -> Unit,
) {
    // Both values are seeded from info once, since remember has no key. If the caller passes a
    // different info while the dialog stays composed, the fields keep the earlier values.
    var label by remember { mutableStateOf(info.label) }
    var isPrivate by remember { mutableStateOf(info.`private`) }
    // This AlertDialog overload takes free-form content, so the Surface below supplies the
    // dialog's shape and tonal elevation.
    AlertDialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            shape = MaterialTheme.shapes.large,
            tonalElevation = AlertDialogDefaults.TonalElevation,
        ) {
            Column(modifier = Modifier.padding(Padding.medium)) {
                // Each keystroke updates only the local label, and singleLine keeps the label to
                // one line.
                OutlinedTextField(
                    value = label,
                    onValueChange = { label = it },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    label = {
                        
                    }
                )
                // Toggling changes only isPrivate here; the caller sees the new value only through
                // onSave.
                SwitchRow(
                    title = stringResource(R.string.member_private),
                    checked = isPrivate,
                    description = stringResource(R.string.member_phone_config_private_description),
                    onCheckedChange = { isPrivate = it },
                )
                Spacer(modifier = Modifier.height(Padding.large))
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The delete button is shown only when deletable is true, so the default
                    // onDelete no-op is reached only if a caller enables deletion without passing
                    // a handler.
                    if (deletable) {
                        TextButton(
                            onClick = onDelete,
                            modifier = Modifier.weight(1f),
                        ) {
                            
                        }
                    }
                    // This weighted spacer takes up the leftover row width, and when delete is
                    // shown it shares that width with the delete button.
                    Spacer(modifier = Modifier.width(Padding.medium).weight(1f))
                    TextButton(onClick = onDismiss) {
                        
                    }
                    // copy keeps every other field of info and replaces only label and private
                    // with the edited values.
                    TextButton(
                        onClick = {
                            onSave(
                                info.copy(label = label, `private` = isPrivate)
                            )
                        }
                    ) {
                        
                    }
                }
            }
        }
    }
}
