/*
 * Draws the rich tooltip that follows archiving a chat, with a title and a success message in the
 * curve6 text style; tapping it records the interaction and closes it.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyratia.cyratia.R
import com.cyratia.ui.theme.Spacing
import com.cyratia.ui.theme.TsTextStyles

@Composable
internal fun TooltipScope.ArchiveChatTooltip(tooltipState: TooltipState) {
    // Full width with horizontal-only padding; the test tag lets UI tests find the tooltip.
    RichTooltip(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.spacing4, vertical = 0.dp)
            .testTag(tag = "archive_chat_tooltip")
            .clickable(
                onClick = remember(tooltipState) {
                    {
                        // The lambda is remembered per tooltipState, so it is rebuilt only if a
                        // different state is passed. The shared flag is set before dismissing, so
                        // it already holds by the time the tooltip closes.
                        TeamMessages.hasUserInteractedWithArchivedChats = true
                        tooltipState.dismiss()
                    }
                }
            ),
        title = {
            Text(
                text = stringResource(id = R.string.team_messages_archived_chat_tooltip_title),
                style = TsTextStyles.curve6
            )
        },
        text = {
            Text(
                text = stringResource(id = R.string.team_messages_archive_chat_successful),
                style = TsTextStyles.curve6
            )
        }
    )
}
