/*
 * Turns a sentiment and an emphasis into a matched pair of container and content colours, then
 * passes them with optional text to the Material 3 badge. Some colours come from
 * MaterialTheme.colorScheme, which follows the theme around the call site, and others come from
 * TSColorScheme.tsColorTokens(). The private preview draws every sentiment and emphasis
 * combination inside AppTheme.
 */
package com.cyratia.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.cyratia.ui.model.BadgeEmphasis
import com.cyratia.ui.model.BadgeSentiment
import com.cyratia.ui.theme.AppTheme
import com.cyratia.ui.theme.TSColorScheme

/**
 * A Badge showing optional text, coloured by its sentiment and emphasis.
 */
@Composable
fun Badge(
    modifier: Modifier = Modifier,
    text: String? = null,
    sentiment: BadgeSentiment = BadgeSentiment.Default,
    emphasis: BadgeEmphasis = BadgeEmphasis.Default,
) {
    // Emphasis only changes the colour for Default and Info. Positive, Caution, Neutral and Error
    // return one colour whatever the emphasis, so their Muted and Default badges look the same.
    val containerColor = when (sentiment) {
        BadgeSentiment.Default ->
            when (emphasis) {
                BadgeEmphasis.Default -> MaterialTheme.colorScheme.tertiary
                // Muted Default badges use the tertiaryVariant token instead of the theme tertiary
                // colour. The content colour below switches to onTertiaryVariant to match.
                BadgeEmphasis.Muted -> TSColorScheme.tsColorTokens().tertiaryVariant
            }

        BadgeSentiment.Positive -> TSColorScheme.tsColorTokens().positiveContainer
        BadgeSentiment.Caution -> TSColorScheme.tsColorTokens().cautionContainer
        // Neutral sits on the plain surface colour and is paired below with onSurfaceVariant
        // rather than onSurface.
        BadgeSentiment.Neutral -> MaterialTheme.colorScheme.surface
        BadgeSentiment.Info -> when (emphasis) {
            BadgeEmphasis.Default -> TSColorScheme.tsColorTokens().infoContainer
            BadgeEmphasis.Muted -> TSColorScheme.tsColorTokens().infoContainerVariant
        }

        BadgeSentiment.Error -> MaterialTheme.colorScheme.errorContainer
    }
    // This table mirrors the container table branch for branch, so each background gets its
    // matching on-colour. A new sentiment or emphasis needs a branch in both when expressions, and
    // editing one table alone breaks the pairing.
    val contentColor = when (sentiment) {
        BadgeSentiment.Default ->
            when (emphasis) {
                BadgeEmphasis.Default -> MaterialTheme.colorScheme.onTertiary
                BadgeEmphasis.Muted -> TSColorScheme.tsColorTokens().onTertiaryVariant
            }

        BadgeSentiment.Positive -> TSColorScheme.tsColorTokens().onPositiveContainer
        BadgeSentiment.Caution -> TSColorScheme.tsColorTokens().onCautionContainer
        BadgeSentiment.Neutral -> MaterialTheme.colorScheme.onSurfaceVariant
        BadgeSentiment.Info -> when (emphasis) {
            BadgeEmphasis.Default -> TSColorScheme.tsColorTokens().onInfoContainer
            BadgeEmphasis.Muted -> TSColorScheme.tsColorTokens().onInfoContainerVariant
        }

        BadgeSentiment.Error -> MaterialTheme.colorScheme.onErrorContainer
    }
    // A null text gives a null slot rather than an empty Text, so the Material badge gets no
    // content at all. An empty string still produces a Text.
    val content: (@Composable RowScope.() -> Unit)? = if (text != null) {
        { Text(text) }
    } else {
        null
    }

    // This call is fully qualified because the function in this file is also named Badge and the
    // Material one is not imported. The qualification is what selects the library component.
    androidx.compose.material3.Badge(
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
        content = content,
    )
}

/**
 * Every call below sets sentiment and emphasis explicitly. For sentiments whose colours ignore
 * emphasis, each Muted row should render the same as the Default row above it.
 */
@Preview
@Composable
private fun BadgePreview() {
    // AppTheme supplies the MaterialTheme colour scheme that Badge reads its colours from.
    AppTheme {
        Column {
            // Default Default
            Badge(
                text = "Default Default",
                sentiment = BadgeSentiment.Default,
                emphasis = BadgeEmphasis.Default,
            )
            // Default Muted
            Badge(
                text = "Default Muted",
                sentiment = BadgeSentiment.Default,
                emphasis = BadgeEmphasis.Muted,
            )
            // Positive Default
            Badge(
                text = "Positive Default",
                sentiment = BadgeSentiment.Positive,
                emphasis = BadgeEmphasis.Default,
            )
            // Positive Muted
            Badge(
                text = "Positive Muted (not used)",
                sentiment = BadgeSentiment.Positive,
                emphasis = BadgeEmphasis.Muted,
            )
            // Caution Default
            Badge(
                text = "Caution Default",
                sentiment = BadgeSentiment.Caution,
                emphasis = BadgeEmphasis.Default,
            )
            // Caution Muted
            Badge(
                text = "Caution Muted (not used)",
                sentiment = BadgeSentiment.Caution,
                emphasis = BadgeEmphasis.Muted,
            )
            // Neutral Default
            Badge(
                text = "Neutral Default",
                sentiment = BadgeSentiment.Neutral,
                emphasis = BadgeEmphasis.Default,
            )
            // Neutral Muted
            Badge(
                text = "Neutral Muted (not used)",
                sentiment = BadgeSentiment.Neutral,
                emphasis = BadgeEmphasis.Muted,
            )
            // Info Default
            Badge(
                text = "Info Default",
                sentiment = BadgeSentiment.Info,
                emphasis = BadgeEmphasis.Default,
            )
            // Info Muted
            Badge(
                text = "Info Muted (not used)",
                sentiment = BadgeSentiment.Info,
                emphasis = BadgeEmphasis.Muted,
            )
            // Error Default
            Badge(
                text = "Error Default",
                sentiment = BadgeSentiment.Error,
                emphasis = BadgeEmphasis.Default,
            )
            // Error Muted
            Badge(
                text = "Error Muted (not used)",
                sentiment = BadgeSentiment.Error,
                emphasis = BadgeEmphasis.Muted,
            )
        }
    }
}
