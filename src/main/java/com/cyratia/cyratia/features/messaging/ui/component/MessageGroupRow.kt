/*
 * Renders one message-group entry as a Material list item, followed by an inset divider. The
 * passed MessageGroupRowUiState supplies everything shown. Its item gives the title, subtitle,
 * date, icon and mute/unread flags, and its own flags and callbacks set the highlight, avatar
 * state and click handling. Text fields are resolved against the current Android context.
 */
package com.cyratia.cyratia.features.messaging.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.team.model.MessageGroupItem
import com.cyratia.ui.component.Avatar
import com.cyratia.ui.component.AvatarContentType
import com.cyratia.ui.component.Badge
import com.cyratia.ui.modifier.debounceCombinedClickable
import com.cyratia.ui.theme.Spacing

@Composable
fun MessageGroupRow(
    @PreviewParameter(MessageGroupRowUiStatePreview::class)
    uiState: MessageGroupRowUiState,
) {
    // Read once here because the item's text fields need a Context to resolve, and the content
    // lambdas below capture it.
    val context = LocalContext.current

    // A click hands the row's item to onClick, while a long click calls onLongClick with no
    // argument.
    ListItem(
        modifier = Modifier
            .fillMaxWidth()
            .debounceCombinedClickable(
                onClick = { uiState.onClick(uiState.item) },
                onLongClick = { uiState.onLongClick() }
            ),
        colors = if (uiState.isSelected) {
            // Selected rows use the low surface-container colour as their background; unselected
            // rows keep the default colours.
            ListItemDefaults.colors(
                containerColor = MaterialTheme.colorScheme.surfaceContainerLow
            )
        } else {
            ListItemDefaults.colors()
        },
        headlineContent = {
            Text(
                text = uiState.item.title.getText(context),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        supportingContent = {
            Text(
                text = uiState.item.subtitle.getText(context),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        leadingContent = {
            Avatar(
                contentType = when {
                    // Order matters: selection wins over loading, so a row that is both selected
                    // and loading shows the selected avatar.
                    uiState.isSelected -> AvatarContentType.SELECTED
                    uiState.isLoading -> AvatarContentType.LOADING
                    else -> AvatarContentType.IMAGE_OR_INITIALS
                },
                imageUrl = (uiState.item as? MessageGroupItem.Chat)?.iconUrl,
            )
        },
        trailingContent = {
            Column(
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                // A date that resolves to blank text is left out entirely, so the column then
                // holds only the icon or the badge.
                uiState.item.date.getText(context).takeIf { it.isNotBlank() }?.let { text ->
                    Text(text = text)
                }
                // A muted conversation shows the muted icon instead of the unread badge
                if (uiState.item.isMuted) {
                    Icon(
                        modifier = Modifier.size(16.dp),
                        imageVector = ImageVector.vectorResource(
                            R.drawable.ic_notifications_off_rounded_fill0_wght400_grad0_opsz24
                        ),
                        contentDescription = null
                    )
                } else if (uiState.item.isUnread) {
                    // Shown only for unread items that are not muted; with neither flag set, the
                    // column holds at most the date.
                    Badge(modifier = Modifier.padding(Spacing.spacing1))
                }
            }
        }
    )
    // The divider sits outside the ListItem, so it is not part of the clickable area, and it is
    // inset by two spacing steps on each side.
    HorizontalDivider(modifier = Modifier.padding(horizontal = Spacing.spacing2))
}
