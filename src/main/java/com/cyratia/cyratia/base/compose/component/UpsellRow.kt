/*
 * Shows an upsell entry through BaseListItem, with an optional leading image and an optional
 * trailing Badge whose style comes from sentiment. Every argument has a default, so any of them
 * can be left out.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cyratia.ui.component.Badge
import com.cyratia.ui.component.BaseListItem
import com.cyratia.ui.model.BadgeSentiment
import com.cyratia.ui.theme.Padding

/**
 * Square size of the leading image. The small padding is applied after size, so it sits inside
 * these 60.dp and the drawn image is smaller than this.
 */
private val UPSELL_ROW_ICON_HEIGHT = 60.dp

@Composable
fun UpsellRow(
    title: String? = null,
    subtitle: String? = null,
    label: String? = null,
    @DrawableRes imageResId: Int? = null,
    sentiment: BadgeSentiment = BadgeSentiment.Default,
    onClick: (() -> Unit)? = null,
) {
    // Int.MAX_VALUE lets the subtitle wrap over as many lines as it needs. A null onClick is
    // replaced by an empty lambda, so BaseListItem always receives a handler.
    BaseListItem(
        title = title,
        description = subtitle,
        descriptionMaxLines = Int.MAX_VALUE,
        leadingContent = {
            imageResId?.let { resourceId ->
                Image(
                    painter = painterResource(id = resourceId),
                    contentDescription = "List item icon",
                    modifier = Modifier
                        .size(UPSELL_ROW_ICON_HEIGHT)
                        .padding(Padding.small),
                )
            }
        },
        trailingContent = {
            label?.let {
                // The Badge appears only when label is non-null. In the same way, a null
                // imageResId leaves the leading slot empty.
                Badge(text = it, sentiment = sentiment)
            }
        },
        onClick = onClick ?: {},
    )
}
