/*
 * Builds a list row by handing BaseListItem an avatar as leading content, the title and
 * description, and an optional badge as trailing content.
 */
package com.cyratia.ui.component

import androidx.compose.runtime.Composable
import com.cyratia.ui.model.BadgeSentiment

@Composable
fun AvatarWithBadgeListItem(
    title: String? = null,
    description: String? = null,
    descriptionMaxLines: Int = 1,
    avatarUrl: String? = null,
    avatarInitials: String? = null,
    badge: String? = null,
    badgeSentiment: BadgeSentiment = BadgeSentiment.Info,
    onClick: () -> Unit = {}
) {
    // When badge is null the trailing slot draws nothing, so badgeSentiment only takes effect once
    // badge text is given; BadgedRow gets an empty content block.
    BaseListItem(
        leadingContent = {
            Avatar(
                imageUrl = avatarUrl,
                initials = avatarInitials
            )
        },
        title = title,
        description = description,
        descriptionMaxLines = descriptionMaxLines,
        trailingContent = {
            if (badge != null) BadgedRow(badge, badgeSentiment) {}
        },
        onClick = onClick
    )
}
