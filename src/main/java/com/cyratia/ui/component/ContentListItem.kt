/*
 * Lays out one entry of a content list: an optional author line, a title with an optional premium
 * marker, an optional thumbnail beside the description and media details, then topic badges and an
 * optional divider. Everything arrives as parameters to a single stateless composable held in an
 * object, so nothing is remembered between recompositions and the caller owns all data. A null
 * parameter removes its element and any spacing tied to it instead of leaving a blank gap. A
 * private preview composes the item twice inside the app theme, once with long text and once with
 * short text, to show truncation.
 */
package com.cyratia.ui.component

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.cyratia.ui.model.BadgeEmphasis
import com.cyratia.ui.model.BadgeSentiment
import com.cyratia.ui.modifier.debounceClickable
import com.cyratia.ui.theme.Spacing
import com.cyratia.ui.theme.ViewSize
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.res.vectorResource
import com.cyratia.ui.R
import com.cyratia.ui.theme.AppTheme

/**
 * A composable for rendering a list item with resource information, including an image,
 * duration, and primary and secondary topics.
 */
object ContentListItem {

    /**
     * Title and description are each capped at two lines and ellipsized, so the item's height
     * stays bounded however long the text is; the first preview's long title is cut after its
     * second line with an ellipsis.
     */
    private const val MAX_LINES_TITLE = 2
    private const val MAX_LINES_DESCRIPTION = 2
    /**
     * Kept as a plain integer and turned into dp where the thumbnail's RoundedCornerShape is
     * built, giving an 8 dp corner radius.
     */
    private const val IMAGE_CORNER_RADIUS_DP = 8

    /**
     * Renders a resource item with the provided title, image, description, and topics.
     *
     * @param title The title of the resource item.
     * @param modifier A [Modifier] to configure styling and layout specifics.
     * @param duration The duration of the resource item.
     * @param authorName The name of the author of the resource item, if present.
     * @param authorImageUri The URI of the author's image, if present.
     * @param image URI of the image displayed beside the description.
     * @param description A short description of the resource item.
     * @param primaryTopics An immutable list of primary topics.
     * @param secondaryTopics An immutable list of secondary topics.
     * @param label A label shown in the media information row.
     * @param showPremiumIcon A flag to indicate if the Premium icon should be displayed.
     * @param mediaTypeIcon An [ImageVector] representing the type of resource item.
     * @param showDivider A flag to indicate if a divider is drawn below the item.
     * @param onClick A callback that is invoked when the item is clicked.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun Render(
        title: String,
        modifier: Modifier = Modifier,
        duration: String? = null,
        authorName: String? = null,
        authorImageUri: String? = null,
        image: Uri? = null,
        description: String? = null,
        primaryTopics: ImmutableList<String> = persistentListOf(),
        secondaryTopics: ImmutableList<String> = persistentListOf(),
        label: String? = null,
        showPremiumIcon: Boolean = false,
        mediaTypeIcon: ImageVector? = null,
        showDivider: Boolean = true,
        onClick: (() -> Unit)? = null,
    ) {
        // The outer column holds the padded, clickable content and then the divider, so the
        // divider sits outside the padding and the touch target and spans the full width.
        Column(
            modifier = modifier.fillMaxWidth(),
        ) {
            // Click handling is only attached when a callback is supplied; with a null onClick the
            // item is laid out the same but does not react to taps.
            val clickableModifier = if (onClick != null) {
                Modifier.fillMaxWidth().debounceClickable { onClick() }
            } else {
                Modifier.fillMaxWidth()
            }
            // Padding comes after the clickable modifier, so the touch area includes the padded
            // margin. Merging descendants makes accessibility services treat the whole item as one
            // node; both images pass a null contentDescription, so only the texts contribute.
            Column(
                modifier = clickableModifier
                    .padding(Spacing.spacing2)
                    .semantics(mergeDescendants = true) {},
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // The author row, with its bottom padding, is only emitted when there is an
                    // avatar or a name, so items without author data start directly with the
                    // title.
                    if (authorImageUri != null || authorName != null) {
                        Row(
                            modifier = Modifier.padding(bottom = Spacing.spacing1),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            if (authorImageUri != null) {
                                // The avatar is cropped to fill a fixed square and then clipped to
                                // a circle.
                                AsyncImage(
                                    model = authorImageUri,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(end = Spacing.spacing0_5)
                                        .size(ViewSize.ContentListItem.authorDisplayIconSize)
                                        .clip(CircleShape),
                                    contentScale = ContentScale.Crop,
                                )
                            }

                            if (authorName != null) {
                                Text(
                                    text = authorName,
                                    style = MaterialTheme.typography.labelSmall,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                            }
                        }
                    }

                    Row(
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Weight 1 gives the title all width left after the premium icon, which
                        // keeps the icon pinned at the right edge and visible even when the title
                        // wraps or is ellipsized.
                        Text(
                            modifier = Modifier.weight(1f),
                            text = title,
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.headlineSmall,
                            maxLines = MAX_LINES_TITLE,
                            overflow = TextOverflow.Ellipsis,
                        )
                        if (showPremiumIcon) {
                            PremiumIcon()
                        }
                    }

                    // This gap is always present, even when neither a thumbnail nor a description
                    // follows.
                    Spacer(modifier = Modifier.height(Spacing.spacing2))

                    // spacedBy only adds space between children that are present, so without a
                    // thumbnail the text column starts flush at the left with no leading gap.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(Spacing.spacing1),
                        verticalAlignment = Alignment.Top,
                    ) {
                        if (image != null) {
                            // Height is fixed and width follows from the aspect ratio; Crop fills
                            // that box, trimming the image instead of letterboxing it.
                            AsyncImage(
                                model = image,
                                contentDescription = null,
                                modifier = Modifier
                                    .height(ViewSize.ContentListItem.imageHeight)
                                    .aspectRatio(ViewSize.ContentListItem.imageAspectRatio)
                                    .clip(RoundedCornerShape(IMAGE_CORNER_RADIUS_DP.dp)),
                                contentScale = ContentScale.Crop,
                            )
                        }

                        Column {
                            if (description != null) {
                                Text(
                                    text = description,
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    maxLines = MAX_LINES_DESCRIPTION,
                                    overflow = TextOverflow.Ellipsis,
                                )
                                // This spacer sits inside the null check, so the media row moves
                                // up when there is no description.
                                Spacer(modifier = Modifier.height(Spacing.spacing1))
                            }

                            // The premium marker is already drawn beside the title, so this row is
                            // always told not to show it, whatever showPremiumIcon is.
                            MediaInformationRow.Render(
                                mediaTypeIcon = mediaTypeIcon,
                                duration = duration,
                                label = label,
                                showPremiumIcon = false,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                textStyle = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }

                    // The gap before the badges is only added when at least one topic list has
                    // entries; the FlowRow below is still composed but has no children when both
                    // lists are empty.
                    if (primaryTopics.isNotEmpty() || secondaryTopics.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(Spacing.spacing2))
                    }

                    // Badges wrap onto further lines when they exceed the available width, spaced
                    // by spacing1 across and spacing0_5 between lines.
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(Spacing.spacing1),
                        verticalArrangement = Arrangement.spacedBy(
                            Spacing.spacing0_5,
                            Alignment.CenterVertically,
                        ),
                    ) {
                        // Primary topics are drawn first, in list order; duplicate strings are not
                        // filtered, so each occurrence gets its own badge, as the repeated entries
                        // in the preview show.
                        primaryTopics.forEach { topic ->
                            Badge(
                                modifier = Modifier.height(ViewSize.Badge.large),
                                text = topic,
                                sentiment = BadgeSentiment.Info,
                                emphasis = BadgeEmphasis.Muted,
                            )
                        }

                        // Secondary topics use the same height, sentiment and emphasis as primary
                        // ones, so they are told apart only by coming after them.
                        secondaryTopics.forEach { topic ->
                            Badge(
                                modifier = Modifier.height(ViewSize.Badge.large),
                                text = topic,
                                sentiment = BadgeSentiment.Info,
                                emphasis = BadgeEmphasis.Muted,
                            )
                        }
                    }
                }
            }
            // The divider is drawn by default and can be switched off for the last item of a list.
            if (showDivider) {
                HorizontalDivider()
            }
        }
    }
}

/**
 * Wraps two sample items in AppTheme and centres them in a full-size column to show how the item
 * lays out with long and short content.
 */
@Composable
private fun ContentListItemPreview() {
    AppTheme {
        // Both images are fetched by AsyncImage from remote addresses, so they only appear where
        // network access is available.
        val placeholder = "https://picsum.photos/600/300"
        val authorImagePlaceholder = "https://avatars.example/u/0000000?v=4"

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The long title and description exercise the two-line ellipsis limits, and the ten
            // topics are enough to make the badges wrap onto several lines.
            ContentListItem.Render(
                title = "Dynamic stretching a lot like you stretch a lot for a long time and a long time and long time",
                duration = "5 min",
                authorName = "Jordan Avery",
                authorImageUri = authorImagePlaceholder,
                image = Uri.parse(placeholder),
                description = "Dynamic stretching is a form of active movement that isn't about holding a stretch but rather taking your body through ranges of motion...",
                primaryTopics = persistentListOf("Yoga", "More", "Topics", "Here", "Yoga", "More", "Topics", "Here"),
                secondaryTopics = persistentListOf("Stretching", "Dynamic"),
                label = "Most saved",
                mediaTypeIcon = ImageVector.vectorResource(id = R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
                onClick = {},
            )

            // Short title and description show the same item with no truncation, for comparison
            // with the first sample.
            ContentListItem.Render(
                title = "Short title",
                duration = "5 min",
                authorName = "Jordan Avery",
                authorImageUri = authorImagePlaceholder,
                image = Uri.parse(placeholder),
                description = "Short description",
                primaryTopics = persistentListOf("Yoga", "More", "Topics", "Here", "Yoga", "More", "Topics", "Here"),
                secondaryTopics = persistentListOf("Stretching", "Dynamic"),
                label = "Most saved",
                mediaTypeIcon = ImageVector.vectorResource(id = R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
                onClick = {},
            )
        }
    }
}
