/*
 * Lays out a Badge followed by optional caller content on one row, spaced by Padding.small and
 * centred vertically. Only text and sentiment reach the Badge, so its emphasis stays at the
 * default. The preview shows one row per sentiment with no trailing content.
 */
package com.cyratia.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import com.cyratia.ui.model.BadgeSentiment
import com.cyratia.ui.theme.AppTheme
import com.cyratia.ui.theme.Padding

/**
 * A Row that displays a Badge, with expanding content.
 */
@Composable
fun BadgedRow(
    text: String,
    sentiment: BadgeSentiment = BadgeSentiment.Default,
    content: @Composable (() -> Unit)? = null,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Padding.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Emphasis is not passed, so Muted colours cannot be reached through this row. Because
        // text is non-null, the badge always has a Text slot.
        Badge(text = text, sentiment = sentiment)
        // A null content leaves the badge alone in the row. spacedBy only adds gaps between
        // children, so no trailing space appears.
        content?.invoke()
    }
}

@Preview
@Composable
fun BadgedRowPreview() {
    AppTheme {
        Column(verticalArrangement = Arrangement.spacedBy(Padding.small)) {
            // Default
            BadgedRow(text = "Default")

            // Positive
            BadgedRow(text = "Positive", sentiment = BadgeSentiment.Positive)

            // Caution
            BadgedRow(text = "Caution", sentiment = BadgeSentiment.Caution)

            // Neutral
            BadgedRow(text = "Neutral", sentiment = BadgeSentiment.Neutral)

            // Info
            BadgedRow(text = "Info", sentiment = BadgeSentiment.Info)

            // Error
            BadgedRow(text = "Error", sentiment = BadgeSentiment.Error)
        }
    }
}
