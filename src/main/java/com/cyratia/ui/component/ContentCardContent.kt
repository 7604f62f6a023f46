/*
 * Builds the inner content of two card layouts in Jetpack Compose, both drawn inside a caller's
 * ColumnScope. RenderA puts its eight values into ContentCardRenderAContent and calls that class's
 * ColumnScope invoke through with. That stacks a cropped image under a column that fades from
 * clear to 90% black, with light text at the bottom. RenderB instead places an optional 16:9 image
 * above a padded column of text on the card's own surface. Both skip title, subtitle and author
 * rows whose values are null, and both always end with MediaInformationRow.Render, passing a null
 * premium flag as false.
 */
package com.cyratia.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.cyratia.ui.theme.Spacing
import com.cyratia.ui.theme.TSColors
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.aspectRatio

/**
 * Holds RenderA's values as read-only fields so the ColumnScope extension invoke can read them.
 * Any of them may be null: a null title or author drops that row, while imageUri goes to
 * AsyncImage even when null.
 */
internal class ContentCardRenderAContent(
    private val imageUri: String?,
    private val title: String?,
    private val authorImageUri: String?,
    private val authorName: String?,
    private val showPremiumIcon: Boolean?,
    private val mediaTypeIcon: ImageVector?,
    private val duration: String?,
    private val topic: String?,
) {
    /**
     * This is an operator extension on ColumnScope, so once an instance is the receiver, a caller
     * inside a Column runs it with invoke(), as renderACardContent does through with.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Box draws its children in order, so the image is drawn first and the gradient column on
        // top of it. Both use fillMaxSize, so the card's size comes from the caller's constraints.
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            AsyncImage(
                model = imageUri,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxSize(),
            )
            // The gradient runs from alpha 0 at the top to 0.9 at the bottom, so the upper image
            // stays clear. Arrangement.Bottom pushes the text onto the darkest part. Background is
            // set before padding, so the gradient also covers the padded edge.
            Column(
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                TSColors.Black.copy(alpha = 0f),
                                TSColors.Black.copy(alpha = 0.9f),
                            ),
                        ),
                    )
                    .padding(horizontal = Spacing.spacing2, vertical = Spacing.spacing1),
            ) {
                // The title is cut to two lines with an ellipsis; inverseOnSurface keeps it
                // readable on the dark gradient.
                if (title != null) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.headlineSmall,
                        color = MaterialTheme.colorScheme.inverseOnSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
                // The author row shows when either the avatar or the name is present, so one of
                // them alone still appears. With both null, the row and its top padding are
                // skipped.
                if (authorImageUri != null || authorName != null) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier
                            .padding(
                                top = Spacing.spacing0_5,
                            ),
                    ) {
                        // Padding comes before size, so the end gap sits outside the 16 dp avatar,
                        // and clip rounds only that 16 dp square into a circle.
                        if (authorImageUri != null) {
                            AsyncImage(
                                model = authorImageUri,
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(
                                        end = Spacing.spacing0_5,
                                    )
                                    .size(16.dp)
                                    .clip(CircleShape),
                                contentScale = ContentScale.Crop,
                            )
                        }
                        if (authorName != null) {
                            Text(
                                text = authorName,
                                style = MaterialTheme.typography.labelSmall,
                                color = MaterialTheme.colorScheme.inverseOnSurface,
                            )
                        }
                    }
                }
                // This row is always drawn, even when every input is null. The premium flag is
                // passed as false when it is null.
                MediaInformationRow.Render(
                    modifier = Modifier
                        .padding(top = Spacing.spacing1),
                    mediaTypeIcon = mediaTypeIcon,
                    duration = duration,
                    label = topic,
                    showPremiumIcon = showPremiumIcon ?: false,
                    color = MaterialTheme.colorScheme.inverseOnSurface,
                )
            }
        }
    }
}

/** RenderA's card content: the image with the text overlaid at its bottom. */
@Composable
internal fun ColumnScope.renderACardContent(
    title: String?,
    authorName: String?,
    authorImageUri: String?,
    mediaTypeIcon: ImageVector?,
    topic: String?,
    duration: String?,
    showPremiumIcon: Boolean?,
    imageUri: String?,
) {
    // Each recomposition builds a new holder and makes it the receiver, so invoke has both the
    // instance and this ColumnScope in scope. The argument order differs from this function's
    // parameters and must match the constructor's.
    with(
        ContentCardRenderAContent(imageUri, title, authorImageUri, authorName, showPremiumIcon, mediaTypeIcon, duration, topic)
    ) {
        invoke()
    }
}

/**
 * RenderB's card content: the image on top, then title, subtitle, author and the media row below
 * it on the card's own surface.
 */
@Composable
internal fun ColumnScope.renderBCardContent(
    title: String?,
    subtitle: String?,
    authorName: String?,
    authorImageUri: String?,
    mediaTypeIcon: ImageVector?,
    topic: String?,
    duration: String?,
    showPremiumIcon: Boolean?,
    imageUri: String?,
) {
    // With no image URI, the image is left out entirely rather than kept as an empty 16:9 slot, so
    // the text column moves to the top of the card.
    if (imageUri != null) {
        AsyncImage(
            model = imageUri,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f),
        )
    }
    // spacedBy puts spacing0_5 only between children that are actually shown, so skipped rows
    // leave no extra gap.
    Column(
        modifier = Modifier.padding(horizontal = Spacing.spacing2, vertical = Spacing.spacing1),
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing0_5),
    ) {
        if (title != null) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
        if (subtitle != null) {
            Text(
                text = subtitle,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
        // The same either-or rule as RenderA applies here, but no explicit text color is given,
        // since this text sits on the surface rather than on a gradient.
        if (authorImageUri != null || authorName != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (authorImageUri != null) {
                    AsyncImage(
                        model = authorImageUri,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = Spacing.spacing0_5)
                            .size(16.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop,
                    )
                }
                if (authorName != null) {
                    Text(text = authorName, style = MaterialTheme.typography.labelSmall)
                }
            }
        }
        // Unlike RenderA, no modifier or color is passed here, so Render's own defaults apply; the
        // space above comes from spacedBy.
        MediaInformationRow.Render(
            mediaTypeIcon = mediaTypeIcon,
            duration = duration,
            label = topic,
            showPremiumIcon = showPremiumIcon ?: false,
        )
    }
}
