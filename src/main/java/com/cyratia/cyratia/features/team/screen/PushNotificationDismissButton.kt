/*
 * Text button that closes the push-notification enable dialog by setting the caller's visibility
 * state to false.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R

@Composable
internal fun PushNotificationDismissButton(
    pushNotificationAlertDialogVisible: MutableState<Boolean>
) {
    // The click lambda is remembered without keys, so it keeps the state object from first
    // composition; the test tag exposes the button to UI tests.
    TextButton(
        onClick = remember {
            {
                pushNotificationAlertDialogVisible.value = false
            }
        },
        modifier = Modifier.testTag(tag = "push_notification_enable_dialog_dismiss_button"),
        content = { Text(text = stringResource(id = R.string.push_notification_enable_dialog_dismiss_button)) }
    )
}
