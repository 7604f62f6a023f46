/*
 * Shows a dialog for editing an EmailInfo's label and three flags, then passes the edited copy
 * back to the caller. The edits live in local Compose state that is seeded from info. The caller
 * sees nothing until Save, which copies info with the edited values and passes the result to
 * onSave. Cancel and a dismiss request both call onDismiss. The Delete button is shown only when
 * deletable is true and calls onDelete.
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
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.model.EmailInfo
import com.cyratia.ui.component.SwitchRow
import com.cyratia.ui.theme.Padding

@Composable
fun EmailConfigurationDialog(
    info:          EmailInfo,
    deletable:     Boolean                = false,
    onDelete:      () -> Unit             = { },
    onDismiss:     () -> Unit,
    onSave:        (EmailInfo) -> Unit
) {
    // These remember calls take no key, so the values are read from info only on the dialog's
    // first composition. If a later info arrives while the dialog stays composed, the fields keep
    // the user's edits and are not reset.
    val label         = remember { mutableStateOf(info.label)          }
    val inviteToJoin  = remember { mutableStateOf(info.inviteToJoin)   }
    val receiveEmails = remember { mutableStateOf(info.receiveEmails)  }
    val isPrivate     = remember { mutableStateOf(info.private)        }

AlertDialog(
   onDismissRequest = onDismiss
   ) {
    Surface(
       modifier = Modifier
            .wrapContentWidth()
           .wrapContentHeight(),
        shape           = MaterialTheme.shapes.large,
        tonalElevation  = AlertDialogDefaults.TonalElevation
    ) {
       Column(
          modifier = Modifier.padding(Padding.medium)
       ) {
          // Typing changes only the local label state; info itself is left untouched until Save
          // copies it.
          OutlinedTextField(
             modifier            = Modifier.fillMaxWidth(),
             value               = label.value,
             onValueChange       = { label.value = it },
             label               = { Text(text = "Label") },
             singleLine          = true,
          )
          // The invite switch is shown only for entries that are not yet accepted and are
          // invitable. For example, when accepted is true the switch is hidden, and Save passes
          // inviteToJoin through with the value it had in info.
          if (!info.accepted && info.invitable) {
             Spacer(Modifier.height(Padding.medium))
             SwitchRow(
                title   = stringResource(id = R.string.invite_to_join),
                checked     = inviteToJoin.value,
                description    = stringResource(R.string.member_email_config_invite_description),
                onCheckedChange = { inviteToJoin.value = it }
             )
          }
          Spacer(Modifier.height(Padding.medium))
          SwitchRow(
             title   = stringResource(R.string.member_email_config_receive_emails),
             checked     = receiveEmails.value,
             description    = stringResource(R.string.member_email_config_receive_emails_description),
             onCheckedChange = { receiveEmails.value = it }
          )
          Spacer(Modifier.height(Padding.medium))
          SwitchRow(
             title   = stringResource(R.string.member_private),
             checked     = isPrivate.value,
             description    = stringResource(R.string.member_email_config_private_description),
             onCheckedChange = { isPrivate.value = it }
          )
          Spacer(Modifier.height(Padding.large))
          Row(
             horizontalArrangement = Arrangement.SpaceBetween,
             verticalAlignment = Alignment.CenterVertically
          ) {
             if (deletable) {
                TextButton(
                   modifier = Modifier.weight(1f),
                   onClick = onDelete
                ) { Text("Delete") }
             }
             // This spacer and the Delete button each take weight 1f, so they split the Row's
             // leftover width equally. Cancel and Save keep their natural width after them.
             Spacer(Modifier.width(Padding.medium).weight(1f))
             TextButton(
                onClick = onDismiss
             ) { Text("Cancel") }
             // The lambda is rebuilt only when onSave or info changes. It reads each state's value
             // at click time, so a cached lambda still sends the current edits. For example, if
             // receiveEmails is switched from false to true, Save passes info.copy with
             // receiveEmails set to true, and every other field of info stays as it was.
             val saveClick = remember(onSave, info) {
                {
                   onSave(
                      info.copy(
                         label          = label.value,
                         inviteToJoin   = inviteToJoin.value,
                         receiveEmails  = receiveEmails.value,
                         private        = isPrivate.value
                      )
                   )
                }
             }
             TextButton(onClick = saveClick) { Text("Save") }
          }
       }
    }
}
}
