/*
 * Draws one full-width line of media metadata: an optional leading type icon and a text built from
 * duration and label on the left, and an optional premium star pushed to the far right. Render
 * joins duration and label with a bullet only when both are non-blank, so null, empty and blank
 * values simply drop out of the text. The two previews run those empty and missing combinations
 * through the same Render call.
 */
package com.cyratia.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.cyratia.ui.R
import com.cyratia.ui.theme.Spacing
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SportsHockey
import androidx.compose.material3.Surface
import com.cyratia.ui.theme.AppTheme

/**
 * Six stacked rows cover each empty case in turn: both parts present, blank duration, blank label,
 * null label, both blank and both null. The last two still draw the icon and the star, next to an
 * empty Text.
 */
@ThemePreviews
@Composable
fun MediaInformationRow_() = PreviewSurface {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Spacing.spacing3),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MediaInformationRow.Render(
            mediaTypeIcon = ImageVector.vectorResource(R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
            duration = "3 minutes",
            label = "Label",
            showPremiumIcon = true,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textStyle = MaterialTheme.typography.bodySmall
        )
        MediaInformationRow.Render(
            mediaTypeIcon = ImageVector.vectorResource(R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
            duration = "",
            label = "Label",
            showPremiumIcon = true,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textStyle = MaterialTheme.typography.bodySmall
        )
        MediaInformationRow.Render(
            mediaTypeIcon = ImageVector.vectorResource(R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
            duration = "3 Minutes",
            label = "",
            showPremiumIcon = true,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textStyle = MaterialTheme.typography.bodySmall
        )
        MediaInformationRow.Render(
            mediaTypeIcon = ImageVector.vectorResource(R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
            duration = "3 Minutes",
            label = null,
            showPremiumIcon = true,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textStyle = MaterialTheme.typography.bodySmall
        )
        MediaInformationRow.Render(
            mediaTypeIcon = ImageVector.vectorResource(R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
            duration = "",
            label = "",
            showPremiumIcon = true,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textStyle = MaterialTheme.typography.bodySmall
        )
        MediaInformationRow.Render(
            mediaTypeIcon = ImageVector.vectorResource(R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
            duration = null,
            label = null,
            showPremiumIcon = true,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textStyle = MaterialTheme.typography.bodySmall
        )
    }
}

object MediaInformationRow {

    /**
     * Edge length of the media type icon, turned into dp where the icon is drawn. It does not
     * follow the text style, so a larger textStyle still leaves the icon at 16.
     */
    private const val MEDIA_TYPE_ICON_SIZE_DP = 16

    /**
     * Every part is optional, and with all defaults only an empty Text is laid out. color tints
     * both the media icon and the text, while the premium star keeps its own tint.
     */
    @Composable
    fun Render(
        modifier: Modifier = Modifier,
        mediaTypeIcon: ImageVector? = null,
        duration: String? = null,
        label: String? = null,
        showPremiumIcon: Boolean = false,
        color: Color = MaterialTheme.colorScheme.onSurfaceVariant,
        textStyle: TextStyle = MaterialTheme.typography.labelSmall,
    ) {
        // SpaceBetween together with fillMaxWidth puts the icon-and-text group at the start and
        // the premium star at the end, whatever the length of the text.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The inner row keeps icon and text together with a small fixed gap. When the icon is
            // null, spacedBy has nothing to separate, so the text starts flush.
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing.spacing0_5),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The null contentDescription leaves the icon out of accessibility output, so
                // screen readers announce only the text beside it.
                mediaTypeIcon?.let {
                    Icon(
                        imageVector = it,
                        contentDescription = null,
                        modifier = Modifier.size(MEDIA_TYPE_ICON_SIZE_DP.dp),
                        tint = color,
                    )
                }

                Text(
                    text =
                        buildString {
                            // isNullOrBlank covers null, empty and whitespace-only values, so a
                            // duration of "  " is skipped just like null.
                            if (!duration.isNullOrBlank()) {
                                append(duration)
                            }
                            if (!label.isNullOrBlank()) {
                                // The separator is written only when a non-blank duration was
                                // appended first. For example, "3 minutes" and "Label" give "3
                                // minutes • Label", while a blank duration with "Label" gives just
                                // "Label".
                                if (isNotBlank()) append(" • ")
                                append(label)
                            }
                        },
                    color = color,
                    style = textStyle,
                )
            }

            // When this is false nothing is placed, and the icon-and-text group is the outer row's
            // only child.
            if (showPremiumIcon) {
                PremiumIcon()
            }
        }
    }
}

@Composable
@ThemePreview
private fun Preview() {
    // Wraps the row in AppTheme and Surface directly and passes only an icon and a duration, so
    // the defaults show: no label, no star and the labelSmall style.
    AppTheme {
        Surface {
            MediaInformationRow.Render(
                mediaTypeIcon = Icons.Outlined.SportsHockey,
                duration = "2:13",
            )
        }
    }
}
