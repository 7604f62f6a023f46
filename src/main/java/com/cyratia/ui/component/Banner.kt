package com.cyratia.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.cyratia.ui.R
import com.cyratia.ui.model.BannerSentiment
import com.cyratia.ui.modifier.debounceClickable
import com.cyratia.ui.theme.CornerRadius
import com.cyratia.ui.theme.Spacing
import com.cyratia.ui.theme.TSColorScheme
import com.cyratia.ui.theme.ViewSize

/**
 * Displays contextual UI that communicates detailed information about an event or action.
 *
 * A leading icon is provided based upon the [sentiment] when not provided in the [leadingContent].
 *
 * Optionally set:
 * - The maximum number of [title] lines the Banner supports.
 * - The maximum number of [caption] lines the Banner supports.
 * - The [trailingIcon] displayed in the trailing content of the Banner if not null, which is
 * clickable if [onTrailingIconClick] is not null.
 *
 * Optionally interact with the entire Banner using [onClick].
 *
 * @param modifier - The [Modifier] applied to the [Banner].
 * @param sentiment - The [BannerSentiment] deciding the colors and the default leading icon.
 * @param leadingContent - The [Composable] used to display custom leading content.
 * @param title - The text used when displaying the title of the Banner.
 * @param maxTitleLines - The maximum number of lines supported by the title of the Banner.
 * @param caption - The text used when displaying the caption of the Banner.
 * @param maxCaptionLines - The maximum number of lines supported by the caption of the Banner.
 * @param trailingIcon - The trailing icon of the Banner.
 * @param onTrailingIconClick - The action executed when clicking the trailing icon of the Banner.
 * @param onClick - The action executed when clicking the entire Banner.
 */
@Composable
fun Banner(
    modifier: Modifier = Modifier,
    sentiment: BannerSentiment = BannerSentiment.Info,
    leadingContent: @Composable (() -> Unit)? = {
        when (sentiment) {
            // The default icons have no content description, so accessibility services skip them.
            // Passing null for leadingContent drops the leading slot entirely.
            BannerSentiment.Info -> {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_info_rounded_fill0_wght400_grad0_opsz40),
                    contentDescription = null,
                    modifier = Modifier.size(ViewSize.Banner.defaultIconSize),
                )
            }

            BannerSentiment.Warning -> {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_warning_rounded_fill0_wght400_grad0_opsz40),
                    contentDescription = null,
                    modifier = Modifier.size(ViewSize.Banner.defaultIconSize),
                )
            }

            BannerSentiment.Error -> {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_error_rounded_fill0_wght400_grad0_opsz40),
                    contentDescription = null,
                    modifier = Modifier.size(ViewSize.Banner.defaultIconSize),
                )
            }

            // Neutral reuses the Info icon and differs from Info only in its colors.
            BannerSentiment.Neutral -> {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_info_rounded_fill0_wght400_grad0_opsz40),
                    contentDescription = null,
                    modifier = Modifier.size(ViewSize.Banner.defaultIconSize),
                )
            }

            BannerSentiment.Positive -> {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_check_circle_rounded_fill0_wght400_grad0_opsz40),
                    contentDescription = null,
                    modifier = Modifier.size(ViewSize.Banner.defaultIconSize),
                )
            }
        }
    },
    title: String? = null,
    maxTitleLines: Int = 2,
    caption: CharSequence? = null,
    maxCaptionLines: Int = 3,
    trailingIcon: ImageVector? = null,
    onTrailingIconClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // Error and Neutral take colors from the Material scheme, and the others take them from the TS
    // tokens. Each container color is paired with the matching content color below.
    val containerColor = when (sentiment) {
        BannerSentiment.Info -> TSColorScheme.tsColorTokens().infoContainer
        BannerSentiment.Warning -> TSColorScheme.tsColorTokens().cautionContainer
        BannerSentiment.Error -> MaterialTheme.colorScheme.errorContainer
        BannerSentiment.Neutral -> MaterialTheme.colorScheme.surfaceContainerHigh
        BannerSentiment.Positive -> TSColorScheme.tsColorTokens().positiveContainer
    }
    // Neutral pairs onBackground with the surfaceContainerHigh container instead of an "on" color
    // for that container.
    val contentColor = when (sentiment) {
        BannerSentiment.Info -> TSColorScheme.tsColorTokens().onInfoContainer
        BannerSentiment.Warning -> TSColorScheme.tsColorTokens().onCautionContainer
        BannerSentiment.Error -> MaterialTheme.colorScheme.onErrorContainer
        BannerSentiment.Neutral -> MaterialTheme.colorScheme.onBackground
        BannerSentiment.Positive -> TSColorScheme.tsColorTokens().onPositiveContainer
    }

    // Icon and Text inside the Surface take contentColor through the local content color. Zero
    // tonal and shadow elevation keep the banner flat, with no shadow.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(CornerRadius.small),
        color = containerColor,
        contentColor = contentColor,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = null,
    ) {
        // The clickable step comes before padding, so the touch area and ripple cover the padded
        // edges as well as the content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = ViewSize.Banner.minHeight)
                .let { rowModifier ->
                    // The whole Banner is clickable only when an action is given.
                    onClick?.let { rowModifier.debounceClickable(onClick = { it() }) } ?: rowModifier
                }
                .padding(Spacing.spacing1),
            horizontalArrangement = Arrangement.spacedBy(Spacing.spacing1),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When leadingContent is null, the row starts directly with the text column.
            leadingContent?.invoke()
            // Weight 1f gives the text column all width left after the leading and trailing icons.
            // Long text then wraps or ellipsizes instead of pushing the trailing icon out of the
            // row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(Spacing.spacing1),
                horizontalAlignment = Alignment.Start,
            ) {
                // A null title or caption is left out. spacedBy only adds gaps between children
                // that are present.
                title?.let {
                    Text(
                        text = it,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = maxTitleLines,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
                // A String is wrapped and a StringBuilder is copied through toString(). An
                // AnnotatedString is used as is, and any other CharSequence is copied through
                // toString(). Spans are therefore kept only for AnnotatedString input.
                caption?.let {
                    Text(
                        text = when (caption) {
                            is String -> AnnotatedString(caption)
                            is StringBuilder -> AnnotatedString(caption.toString())
                            is AnnotatedString -> caption
                            else -> AnnotatedString(caption.toString())
                        },
                        overflow = TextOverflow.Ellipsis,
                        maxLines = maxCaptionLines,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // The icon is shown whenever trailingIcon is set. It only reacts to taps when
            // onTrailingIconClick is non-null, because enabled is false otherwise.
            if (trailingIcon != null) {
                Icon(
                    imageVector = trailingIcon,
                    contentDescription = null,
                    modifier = Modifier.debounceClickable(
                        enabled = onTrailingIconClick != null,
                        onClick = { onTrailingIconClick?.invoke() },
                    ),
                )
            }
        }
    }
}

@PreviewThemes
@Composable
private fun BannerPreview() {
    // An underlined AnnotatedString caption exercises the branch that keeps spans.
    Banner(
        title = "Title",
        caption = buildAnnotatedString {
            append("To receive new chat notifications go to your ")
            withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
                append("device settings")
            }
            append(".")
        },
    )
}

@PreviewThemes
@Composable
private fun PositiveBannerPreview() {
    // A plain String caption exercises the String-wrapping branch.
    Banner(
        sentiment = BannerSentiment.Positive,
        title = "Title",
        caption = "Caption",
    )
}
