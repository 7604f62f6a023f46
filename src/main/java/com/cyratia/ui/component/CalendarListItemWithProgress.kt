/*
 * Builds a clickable list row that shows a date badge with the month above the day, and a subtitle
 * above a full-width progress bar. The title and click handler are passed to BaseListItem, and the
 * trailing slot is left empty.
 */
package com.cyratia.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

import com.cyratia.ui.theme.Padding
import com.cyratia.ui.theme.ViewSize

@Composable
fun CalendarListItemWithProgress(
    title: String,
    subTitle: String,
    progress: Float,
    month: String,
    day: String,
    progressBarColor: Color? = null,
    onClick: () -> Unit
) {
    // The caller's onClick goes to BaseListItem unchanged, so any tap behaviour comes from that
    // composable.
    BaseListItem(
        title = title,
        supportingContent = {
            Column(verticalArrangement = Arrangement.spacedBy(Padding.small)) {
                // The subtitle sits above the bar, with Padding.small between them from the
                // Column's spacedBy arrangement.
                Text(
                    text = subTitle,
                    style = MaterialTheme.typography.bodyMedium
                )
                // The bar expects progress as a fraction from 0 to 1, so 0.25 fills a quarter of
                // the width. A null progressBarColor falls back to the Material default colour.
                // The track uses the theme background, the same colour as the date badge.
                LinearProgressIndicator(
                    progress = progress,
                    modifier = Modifier.fillMaxWidth(),
                    color = progressBarColor ?: ProgressIndicatorDefaults.linearColor,
                    trackColor = MaterialTheme.colorScheme.background
                )
            }
        },
        leadingContent = {
            Column(
                modifier = Modifier.size(ViewSize.CalendarListItem.leadingIconSize)
                    .background(
                        color = MaterialTheme.colorScheme.background,
                        shape = RoundedCornerShape(ViewSize.CalendarListItem.leadingIconCornerRadius)
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The badge has a fixed size and centres its contents both ways, so the month and
                // day stay in the middle whatever their length.
                Text(
                    text = month,
                    style = MaterialTheme.typography.labelLarge.copy(
                        color = MaterialTheme.colorScheme.onBackground
                    )
                )
                // The day is bold titleMedium, making it stand out more than the labelLarge month
                // above it.
                Text(
                    text = day,
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = MaterialTheme.colorScheme.onBackground,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        },
        trailingContent = {},
        onClick = onClick
    )
}
