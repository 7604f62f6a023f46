package com.cyratia.ui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A list row led by an avatar (image or initials of [title]), with an optional subtitle and an
 * optional close button at the end. [onAvatarClick] makes only the avatar clickable; [onClick]
 * the whole row.
 */
@Composable
fun AvatarListRow(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    imageUrl: String? = null,
    onClick: () -> Unit = {},
    onAvatarClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
) {
    BaseListItem(
        modifier = modifier,
        title = title,
        description = subtitle,
        leadingContent = {
            Avatar(
                imageUrl = imageUrl,
                initials = title?.split(' ')?.filter { it.isNotBlank() }?.take(2)
                    ?.joinToString("") { it.first().uppercase() },
                onClick = onAvatarClick,
            )
        },
        trailingContent = onCloseClick?.let { onClose ->
            {
                IconButton(onClick = onClose) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = "Close")
                }
            }
        },
        onClick = onClick,
    )
}
