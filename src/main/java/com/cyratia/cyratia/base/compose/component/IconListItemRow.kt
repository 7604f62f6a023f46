/*
 * Renders one tappable list row for an IconListItem: its icon, tinted white, inside an orange
 * circle, followed by the title read from a string resource. The whole padded row is the click
 * target, so a tap anywhere on it calls onClick.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.model.IconListItem
import com.cyratia.ui.component.ImageWithBackground
import com.cyratia.ui.theme.Padding

@Composable
fun IconListItemRow(
    iconListItem: IconListItem,
    onClick: () -> Unit,
) {
    val iconColor: Color = colorResource(id = R.color.icon_orange)
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .padding(horizontal = Padding.medium, vertical = Padding.small)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint replaces the icon's own colors with white, and alpha and imagePadding are
        // handed to ImageWithBackground unchanged, inside a fixed 40dp square.
        ImageWithBackground(
            painter = iconListItem.iconPainter,
            backgroundColor = iconColor,
            backgroundShape = CircleShape,
            contentDescription = "list item icon",
            modifier = Modifier.size(40.dp),
            alpha = 0.7f,
            colorFilter = ColorFilter.tint(Color.White),
            imagePadding = Padding.small
        )
        // titleResId must name an existing string resource, because stringResource throws for an
        // unknown id; start padding separates the text from the circle.
        Text(
            text = stringResource(id = iconListItem.titleResId),
            modifier = Modifier.padding(start = Padding.medium)
        )
    }
}
