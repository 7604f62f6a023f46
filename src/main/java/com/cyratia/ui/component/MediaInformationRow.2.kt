package com.cyratia.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.cyratia.ui.theme.Spacing

object MediaInformationRow {

    private const val MEDIA_TYPE_ICON_SIZE_DP = 16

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
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing.spacing0_5),
                verticalAlignment = Alignment.CenterVertically
            ) {
                mediaTypeIcon?.let {
                    // A null content description makes accessibility services skip this icon,
                    // leaving only the text to be read.
                    Icon(
                        imageVector = it,
                        contentDescription = null,
                        modifier = Modifier.size(MEDIA_TYPE_ICON_SIZE_DP.dp),
                        tint = color,
                    )
                }

                // Text is always emitted, even when duration and label are both blank, leaving an
                // empty string next to the icon.
                Text(
                    text =
                        buildString {
                            if (!duration.isNullOrBlank()) {
                                append(duration)
                            }
                            if (!label.isNullOrBlank()) {
                                // The separator is added only after a duration was appended, so a
                                // label on its own has no leading bullet. For example, "2:13" and
                                // "Drill" give "2:13 • Drill".
                                if (isNotBlank()) append(" • ")
                                append(label)
                            }
                        },
                    color = color,
                    style = textStyle,
                )
            }

            if (showPremiumIcon) {
                PremiumIcon()
            }
        }
    }
}
