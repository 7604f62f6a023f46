/*
 * Renders a selectable list row with a round avatar, a title, optional secondary text and a
 * trailing checkbox. The avatar is loaded from iconUrl when one is given; otherwise a vector
 * placeholder is drawn. Layout is delegated to BaseListItem.
 */
package com.cyratia.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import coil.compose.AsyncImage
import com.cyratia.ui.R
import com.cyratia.ui.theme.Padding
import com.cyratia.ui.theme.ViewSize

/**
 * The checkbox has a null handler and only shows state, so taps are reported through the row's
 * onClick; the callback carries no new value, so callers must flip isChecked themselves.
 */
@Composable
fun CheckableListIconRow(
    title: String,
    secondaryText: String?,
    iconUrl: String?,
    isChecked: Boolean,
    onCheckedChange: () -> Unit
) {
    BaseListItem(
        title = title,
        description = secondaryText,
        leadingContent = {
            // Without an icon URL, show a placeholder person icon instead
            if (iconUrl.isNullOrBlank()) {
                // Background comes before padding, so the filled circle keeps the full icon size
                // while the glyph is inset by Padding.tiny.
                Image(
                    modifier = Modifier
                        .size(ViewSize.CheckableListIconRow.iconSize)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                        .padding(Padding.tiny),
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_person_rounded_fill1_wght400_grad0_opsz40),
                    contentDescription = "user icon"
                )
            } else {
                // Uses the same size and circular clip as the placeholder so both cases line up.
                AsyncImage(
                    iconUrl,
                    contentDescription = "user icon",
                    modifier = Modifier
                        .size(ViewSize.CheckableListIconRow.iconSize)
                        .clip(CircleShape)
                )
            }
        },
        trailingContent = {
            Checkbox(checked = isChecked, onCheckedChange = null)
        },
        onClick = onCheckedChange
    )
}
