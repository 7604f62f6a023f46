/*
 * Shows a test-tagged text button that confirms the push-notification prompt by clearing the
 * shared dialog-visibility state and then opening the notification settings through the context
 * extension.
 */
package com.cyratia.cyratia.features.team.screen

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.cyratia.cyratia.base.extensions.launchNotificationSettings

@Composable
internal fun PushNotificationEnableConfirmButton(
    context: Context,
    pushNotificationAlertDialogVisible: MutableState<Boolean>,
    label: @Composable RowScope.() -> Unit,
) {
    // The visibility flag is cleared before settings launch, so the dialog is gone from state even
    // if launching fails.
    TextButton(
        modifier =
            Modifier.testTag(
                tag = "push_notification_enable_dialog_confirm_button",
            ),
        onClick = {
            pushNotificationAlertDialogVisible.value = false
            context.launchNotificationSettings()
        },
        content = label,
    )
}
