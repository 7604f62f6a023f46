/*
 * Draws one card row from a Hoyle object: an optional full-width hero image, a padded block with
 * title, subtitle and body, a button for the first CTA, and a dismiss icon button laid over the
 * top-end corner. Each piece appears only when its source value passes its null-or-blank gate.
 * Taps go back to the caller through three callbacks: the card surface reports the row id and
 * default action, the CTA button reports the row id and CTA link, and the dismiss button reports
 * the dismiss URL. The composable keeps no state of its own.
 */
package com.cyratia.cyratia.base.compose.component.hoyle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import com.cyratia.cyratia.api.models.hoyle.HoyleCta
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.cyratia.cyratia.core.extensions.takeIfNotNullOrBlank
import com.cyratia.cyratia.features.team.view.cards.OverviewCardItem
import com.cyratia.ui.modifier.debounceClickable
import com.cyratia.ui.theme.Padding
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.cyratia.cyratia.R

/**
 * Renders one basic card row and reports taps through the callbacks, which decide what dismissing,
 * following a CTA or running the default action means.
 */
@Composable
fun BasicHoyleCardRow(
    cardItem: OverviewCardItem.BasicCard,
    onDismiss: (url: String) -> Unit,
    onCTA: (rowId: String, url: String) -> Unit,
    onDefaultAction: (rowId: String, url: String) -> Unit,
) {
    ElevatedCard(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Scoping to the card item puts hoyleObject and rowId in reach of every nested lambda
        // below.
        with(cardItem) {
            val heroImageUrl = hoyleObject.content.heroImageUrl
            val title = hoyleObject.title
            val subtitle = hoyleObject.subtitle
            val dismissUrl = hoyleObject.content.dismissUrl
            val body = hoyleObject.content.body
            val defaultAction = hoyleObject.defaultAction

            // These flags come from isNullOrBlank and drive only layout choices: padding, spacer,
            // click enablement and CTA top padding. What is actually drawn is gated separately by
            // the takeIfNotNullOrBlank calls.
            val hasHero = !heroImageUrl.isNullOrBlank()
            val hasTitle = !title.isNullOrBlank()
            val hasSubtitle = !subtitle.isNullOrBlank()
            val hasDismiss = !dismissUrl.isNullOrBlank()
            val hasBody = !body.isNullOrBlank()
            val hasDefaultAction = !defaultAction.isNullOrBlank()

            // A Box lets the dismiss button, emitted after the Column, be drawn over the content
            // instead of being placed beside it.
            Box(
                modifier = Modifier
                    .debounceClickable(
                        onClick = {
                            defaultAction.takeIfNotNullOrBlank()?.let {
                                // The click is disabled when the default action is null or blank,
                                // and the guard around this call checks it again before the
                                // callback runs.
                                onDefaultAction(rowId, it)
                            }
                        },
                        enabled = hasDefaultAction,
                    )
                    .fillMaxWidth()
                    .testTag("basic_hoyle_card_container"),
                contentAlignment = Alignment.TopStart,
            ) {
                // Layout for everything other than the dismiss button
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The image fills the width and takes its height from the image's aspect
                    // ratio, so no fixed height is reserved.
                    heroImageUrl.takeIfNotNullOrBlank()?.let { imageUrl ->
                        AsyncImage(
                            model = imageUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("basic_hoyle_card_hero_image"),
                            contentScale = ContentScale.FillWidth,
                        )
                    }

                    // The padded text block is emitted only when some text exists, so a card with
                    // just an image and a CTA gets no empty padded gap.
                    if (hasTitle || hasSubtitle || hasBody) {
                        Column(
                            modifier = Modifier.padding(Padding.medium),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Column(
                                // If we don't have a hero image, but we have a dismiss button,
                                // we need to pad the title/subtitle to avoid overlapping the
                                // button
                                modifier = Modifier.padding(
                                    end = if (!hasHero && hasDismiss) {
                                        // The 40.dp end padding keeps the title and subtitle clear
                                        // of the dismiss button when there is no hero image. With
                                        // a null hero and a set dismiss URL, the padding is 40.dp.
                                        // When both are set, the button sits over the image and
                                        // the padding is 0.dp.
                                        40.dp
                                    } else {
                                        0.dp
                                    }
                                ),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // The title is limited to one line, while the subtitle and body
                                // may wrap freely.
                                title.takeIfNotNullOrBlank()?.let {
                                    Text(
                                        text = it,
                                        modifier = Modifier
                                            .testTag("basic_hoyle_card_title"),
                                        maxLines = 1,
                                        style = MaterialTheme.typography.titleMedium,
                                    )
                                }
                                subtitle.takeIfNotNullOrBlank()?.let {
                                    Text(
                                        text = it,
                                        modifier = Modifier
                                            .testTag("basic_hoyle_card_sub_title"),
                                        style = MaterialTheme.typography.titleSmall,
                                    )
                                }
                            }
                            body.takeIfNotNullOrBlank()?.let {
                                // The spacer separates the body from the title or subtitle above
                                // it, so a body with nothing above it starts flush at the block's
                                // top padding.
                                if (hasTitle || hasSubtitle) {
                                    Spacer(modifier = Modifier.height(Padding.smallMedium))
                                }
                                Text(
                                    text = it,
                                    modifier = Modifier
                                        .testTag("basic_hoyle_card_body"),
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                            }
                        }
                    }

                    // Only the first CTA is shown. A null or empty CTA list yields no button at
                    // all.
                    hoyleObject.content.ctas?.firstOrNull()?.let { cta ->
                        Box(
                            modifier = Modifier
                                .align(Alignment.End)
                                .padding(
                                    start = Padding.medium,
                                    top = if (!hasTitle && !hasSubtitle && !hasBody) {
                                        // With no text block above, the button would otherwise sit
                                        // a smallMedium gap below the image. For example, an image
                                        // plus a CTA gives top 0.dp and bottom
                                        // Padding.smallMedium.
                                        0.dp
                                    } else {
                                        Padding.smallMedium
                                    },
                                    end = Padding.medium,
                                    bottom = Padding.smallMedium,
                                ),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // This button handles its own click, separately from the
                            // default-action click on the surrounding Box, and passes the CTA link
                            // with the row id.
                            Button(
                                onClick = { onCTA(rowId, cta.link) },
                                modifier = Modifier.testTag("basic_hoyle_card_cta_button"),
                                content = { BasicHoyleCardCtaLabel(cta) },
                            )
                        }
                    }
                }

                // Dismiss button must be layered on top
                dismissUrl.takeIfNotNullOrBlank()?.let { dismissUrl ->
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(Padding.small),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // A primary-colored container with white content keeps the icon visible
                        // over a hero image. The shared dismissIcon lambda supplies the icon.
                        IconButton(
                            onClick = { onDismiss(dismissUrl) },
                            modifier = Modifier.testTag("basic_hoyle_card_dismiss_button"),
                            colors = IconButtonDefaults.iconButtonColors(
                                containerColor = MaterialTheme.colorScheme.primary,
                                contentColor = Color.White,
                            ),
                            content = dismissIcon,
                        )
                    }
                }
            }
        }
    }
}

// Dismiss icon shown in a card row, tinted with the current content color.
internal val dismissIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_cancel_rounded_24),
        contentDescription = "Dismiss Icon",
    )
}

// Label of a CTA button: the CTA's title.
@Composable
private fun BasicHoyleCardCtaLabel(cta: HoyleCta) {
    Text(text = cta.title)
}
