/*
 * Builds a clickable list row by passing BaseListItem a title, a description, a leading icon 40dp
 * wide and clipped to a circle, and an optional trailing badge. The leading slot shows a remote
 * image loaded from iconUrl when one is given, otherwise a vector from iconResId, otherwise
 * nothing. The trailing slot shows Badge only when the badge text is non-null.
 */
package com.cyratia.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.cyratia.ui.theme.Padding

@Composable
fun IconWithBadgeListItem(
    iconUrl: String? = null,
    @DrawableRes iconResId: Int? = null,
    iconBackgroundColor: Color? = null,
    iconTint: Color? = null,
    title: String? = null,
    description: String? = null,
    badge: String? = null,
    onClick: () -> Unit
) {
    BaseListItem(
        title = title,
        description = description,
        leadingContent = {
            // A remote icon takes precedence over the local vector resource
            if (iconUrl != null) {
                AsyncImage(
                    model = iconUrl,
                    contentDescription = "List item icon",
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                )
            } else if (iconResId != null) {
                // Only this branch uses iconBackgroundColor and iconTint: with neither set, the
                // background is transparent and the tint follows LocalContentColor. The background
                // comes after the clip, so it fills the circle. Padding comes last, so the vector
                // is inset within that 40dp circle instead of shrinking it.
                Icon(
                    painter = rememberVectorPainter(image = ImageVector.vectorResource(iconResId)),
                    contentDescription = "List item icon",
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(iconBackgroundColor ?: Color.Transparent)
                        .padding(Padding.small),
                    tint = iconTint ?: LocalContentColor.current
                )
            }
        },
        trailingContent = {
            if (badge != null) {
                // An empty string still counts as non-null here, so Badge is shown with empty
                // text.
                Badge(text = badge)
            }
        },
        onClick = onClick
    )
}
