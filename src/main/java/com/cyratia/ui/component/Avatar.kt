/*
 * Renders a circular avatar whose background, border colour and inner content are chosen from an
 * AvatarContentType. For image-or-initials content, Coil loads the URL. While it loads or after it
 * fails, the initials show instead, or a person icon when the initials are null or blank. The
 * selected and loading states show a check icon or a spinner on the primary colour. The previews
 * at the end render each case under AppTheme.
 */
package com.cyratia.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.cyratia.ui.R
import com.cyratia.ui.modifier.maybeClickable
import com.cyratia.ui.theme.AppTheme
import com.cyratia.ui.theme.Spacing
import com.cyratia.ui.theme.ViewSize

/**
 * The border is drawn inside the avatar's bounds, and PADDING then insets the content by the same
 * width. So a 40dp avatar leaves a 38dp clipped circle for the image, text or icon.
 */
private val BORDER_THICKNESS = 1.dp

private val PADDING = 1.dp

private val LOADING_INDICATOR_THICKNESS = 2.dp

/**
 * Displays an image, initials, or placeholder icon within a circular border.
 *
 * @param modifier the [Modifier] to be applied to the composable
 * @param size the size
 * @param contentType the content type
 * @param imageUrl the image URL, if available
 * @param initials the initials, if available
 * @param contentDescription the content description
 * @param onClick the click action; specify `null` if the avatar is not clickable
 */
@Composable
fun Avatar(
    modifier: Modifier = Modifier,
    size: Dp = ViewSize.Avatar.medium,
    contentType: AvatarContentType = AvatarContentType.IMAGE_OR_INITIALS,
    imageUrl: String? = null,
    initials: String? = null,
    contentDescription: String? = null,
    onClick: (() -> Unit)? = null,
) {
    // SELECTED and LOADING share the primary palette. Because this is an exhaustive when over the
    // enum, any new content type must get a branch here, in contentColor and in the body below.
    val backgroundColor = when (contentType) {
        AvatarContentType.IMAGE_OR_INITIALS -> MaterialTheme.colorScheme.tertiaryContainer
        AvatarContentType.SELECTED -> MaterialTheme.colorScheme.primary
        AvatarContentType.LOADING -> MaterialTheme.colorScheme.primary
    }
    // This colour is used only for the border ring. The text and icons in the image-or-initials
    // branch use onSurfaceVariant instead.
    val contentColor = when (contentType) {
        AvatarContentType.IMAGE_OR_INITIALS -> MaterialTheme.colorScheme.onTertiaryContainer
        AvatarContentType.SELECTED -> MaterialTheme.colorScheme.onPrimary
        AvatarContentType.LOADING -> MaterialTheme.colorScheme.onPrimary
    }
    Box(
        modifier = modifier
            .semantics(mergeDescendants = false) {
                // The label is set only when one is given, so a null description adds no empty
                // accessibility text.
                if (contentDescription != null) {
                    this.contentDescription = contentDescription
                }
            }
            .size(size)
            .background(
                color = backgroundColor,
                shape = CircleShape,
            )
            .border(
                width = BORDER_THICKNESS,
                color = contentColor,
                shape = CircleShape,
            )
            .padding(PADDING)
            .clip(CircleShape)
            .maybeClickable(onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Background and border come before padding and clip, so the ring is not cut off. Clip
        // comes before maybeClickable and the content, so everything drawn after it stays inside
        // the inner circle.
        when (contentType) {
            AvatarContentType.IMAGE_OR_INITIALS -> {
                ImageOrInitialsOrPlaceholder(imageUrl = imageUrl, initials = initials)
            }

            AvatarContentType.SELECTED -> {
                // This check icon is decorative, with a null description. Any spoken label comes
                // from the avatar's own semantics.
                Icon(
                    imageVector = ImageVector.vectorResource(
                        R.drawable.ic_check_rounded_fill0_wght400_grad0_opsz24,
                    ),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                    tint = MaterialTheme.colorScheme.onPrimary,
                )
            }

            AvatarContentType.LOADING -> {
                // The spinner is inset by Spacing.spacing1 within the already padded circle and
                // drawn with a 2dp stroke.
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(Spacing.spacing1),
                    color = MaterialTheme.colorScheme.onPrimary,
                    strokeWidth = LOADING_INDICATOR_THICKNESS,
                )
            }
        }
    }
}

@Composable
private fun ImageOrInitialsOrPlaceholder(imageUrl: String?, initials: String?) {
    if (imageUrl != null) {
        // Both the loading and error slots show the same fallback. Users see the initials or the
        // icon until the image arrives, and they keep seeing them if the request fails. The Box
        // centres the fallback within the slot.
        SubcomposeAsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            loading = {
                Box(contentAlignment = Alignment.Center) {
                    InitialsOrPlaceholder(initials = initials)
                }
            },
            error = {
                Box(contentAlignment = Alignment.Center) {
                    InitialsOrPlaceholder(initials = initials)
                }
            },
        )
    } else {
        InitialsOrPlaceholder(initials = initials)
    }
}

@Composable
private fun InitialsOrPlaceholder(initials: String?) {
    // A blank string such as "  " falls through to the person icon. The initials are displayed
    // exactly as passed, with no trimming or case change.
    if (!initials.isNullOrBlank()) {
        Text(
            text = initials,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    } else {
        Icon(
            imageVector = ImageVector.vectorResource(
                R.drawable.ic_person_rounded_fill1_wght400_grad0_opsz24,
            ),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * With no URL and no initials, this preview shows the person icon.
 */
@Preview
@Composable
private fun AvatarPlaceholderPreview() {
    AppTheme {
        Avatar(
            imageUrl = null,
            initials = null,
            contentDescription = null,
        )
    }
}

/**
 * With no URL, the initials text shows directly, and no image request is made.
 */
@Preview
@Composable
private fun AvatarInitialsPreview() {
    AppTheme {
        Avatar(
            imageUrl = null,
            initials = "AS",
            contentDescription = null,
        )
    }
}

@Preview
@Composable
private fun AvatarSelectedPreview() {
    AppTheme {
        Avatar(
            contentType = AvatarContentType.SELECTED,
            imageUrl = null,
            initials = null,
            contentDescription = null,
        )
    }
}

/**
 * The loading state ignores the URL and initials and shows only the spinner.
 */
@Preview
@Composable
private fun AvatarLoadingPreview() {
    AppTheme {
        Avatar(
            contentType = AvatarContentType.LOADING,
            imageUrl = null,
            initials = null,
            contentDescription = null,
        )
    }
}
