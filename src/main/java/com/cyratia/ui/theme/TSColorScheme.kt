/*
 * Supplies the app's colors to Compose code as four palettes built once from TSColors values: a
 * light and a dark Material ColorScheme, and a light and a dark TSColorTokens set. The base and
 * tsColorTokens functions each choose between their light and dark palette using only the Boolean
 * passed in, so the caller must decide and pass the theme. The per-component functions at the end
 * copy the scheme that base() returns with its default argument and replace a few roles. This lets
 * one component's children use different colors without changing the shared palettes.
 */
package com.cyratia.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * This object is used to access the color scheme in composables
 * Example: TSColorScheme.tsColorTokens().positive is the color for all
 * vectors that are positive in nature
 *
 * base: Contains the base colors for material3 components
 * tsColorTokens: Contains our custom color tokens
 *
 * Both default to the light variant unless dark mode is requested explicitly.
 */
object TSColorScheme {

    @Composable
    fun base(isDarkTheme: Boolean = false): ColorScheme =
        if (isDarkTheme) darkMaterialColors else lightMaterialColors

    /**
     * Built once, when the object is first used, and shared by every caller of base(false). Each
     * role is filled from the matching light entry in TSColors. Any ColorScheme role not named
     * here keeps the default that lightColorScheme supplies. To change a single role for one
     * component, use copy on the result, as the component functions below do, rather than editing
     * this value.
     */
    private val lightMaterialColors = lightColorScheme(
        primary = TSColors.md_theme_light_primary,
        onPrimary = TSColors.md_theme_light_onPrimary,
        primaryContainer = TSColors.md_theme_light_primaryContainer,
        onPrimaryContainer = TSColors.md_theme_light_onPrimaryContainer,
        inversePrimary = TSColors.md_theme_light_inversePrimary,
        secondary = TSColors.md_theme_light_secondary,
        onSecondary = TSColors.md_theme_light_onSecondary,
        secondaryContainer = TSColors.md_theme_light_secondaryContainer,
        onSecondaryContainer = TSColors.md_theme_light_onSecondaryContainer,
        tertiary = TSColors.md_theme_light_tertiary,
        onTertiary = TSColors.md_theme_light_onTertiary,
        tertiaryContainer = TSColors.md_theme_light_tertiaryContainer,
        onTertiaryContainer = TSColors.md_theme_light_onTertiaryContainer,
        background = TSColors.md_theme_light_background,
        onBackground = TSColors.md_theme_light_onBackground,
        surface = TSColors.md_theme_light_surface,
        onSurface = TSColors.md_theme_light_onSurface,
        surfaceVariant = TSColors.md_theme_light_surfaceVariant,
        onSurfaceVariant = TSColors.md_theme_light_onSurfaceVariant,
        surfaceTint = TSColors.md_theme_light_surfaceTint,
        inverseSurface = TSColors.md_theme_light_inverseSurface,
        inverseOnSurface = TSColors.md_theme_light_inverseOnSurface,
        error = TSColors.md_theme_light_error,
        onError = TSColors.md_theme_light_onError,
        errorContainer = TSColors.md_theme_light_errorContainer,
        onErrorContainer = TSColors.md_theme_light_onErrorContainer,
        outline = TSColors.md_theme_light_outline,
        outlineVariant = TSColors.md_theme_light_outlineVariant,
        scrim = TSColors.md_theme_light_scrim,
        surfaceBright = TSColors.md_theme_light_surfaceBright,
        surfaceContainer = TSColors.md_theme_light_surfaceContainer,
        surfaceContainerHigh = TSColors.md_theme_light_surfaceContainerHigh,
        surfaceContainerHighest = TSColors.md_theme_light_surfaceContainerHighest,
        surfaceContainerLow = TSColors.md_theme_light_surfaceContainerLow,
        surfaceContainerLowest = TSColors.md_theme_light_surfaceContainerLowest,
        surfaceDim = TSColors.md_theme_light_surfaceDim
    )

    /**
     * Dark counterpart of lightMaterialColors; it sets the same roles in the same order from the
     * dark entries in TSColors. Keeping the two argument lists matched means switching the flag
     * never leaves a role on the library default in one theme and on a TSColors value in the
     * other.
     */
    private val darkMaterialColors = darkColorScheme(
        primary = TSColors.md_theme_dark_primary,
        onPrimary = TSColors.md_theme_dark_onPrimary,
        primaryContainer = TSColors.md_theme_dark_primaryContainer,
        onPrimaryContainer = TSColors.md_theme_dark_onPrimaryContainer,
        inversePrimary = TSColors.md_theme_dark_inversePrimary,
        secondary = TSColors.md_theme_dark_secondary,
        onSecondary = TSColors.md_theme_dark_onSecondary,
        secondaryContainer = TSColors.md_theme_dark_secondaryContainer,
        onSecondaryContainer = TSColors.md_theme_dark_onSecondaryContainer,
        tertiary = TSColors.md_theme_dark_tertiary,
        onTertiary = TSColors.md_theme_dark_onTertiary,
        tertiaryContainer = TSColors.md_theme_dark_tertiaryContainer,
        onTertiaryContainer = TSColors.md_theme_dark_onTertiaryContainer,
        background = TSColors.md_theme_dark_background,
        onBackground = TSColors.md_theme_dark_onBackground,
        surface = TSColors.md_theme_dark_surface,
        onSurface = TSColors.md_theme_dark_onSurface,
        surfaceVariant = TSColors.md_theme_dark_surfaceVariant,
        onSurfaceVariant = TSColors.md_theme_dark_onSurfaceVariant,
        surfaceTint = TSColors.md_theme_dark_surfaceTint,
        inverseSurface = TSColors.md_theme_dark_inverseSurface,
        inverseOnSurface = TSColors.md_theme_dark_inverseOnSurface,
        error = TSColors.md_theme_dark_error,
        onError = TSColors.md_theme_dark_onError,
        errorContainer = TSColors.md_theme_dark_errorContainer,
        onErrorContainer = TSColors.md_theme_dark_onErrorContainer,
        outline = TSColors.md_theme_dark_outline,
        outlineVariant = TSColors.md_theme_dark_outlineVariant,
        scrim = TSColors.md_theme_dark_scrim,
        surfaceBright = TSColors.md_theme_dark_surfaceBright,
        surfaceContainer = TSColors.md_theme_dark_surfaceContainer,
        surfaceContainerHigh = TSColors.md_theme_dark_surfaceContainerHigh,
        surfaceContainerHighest = TSColors.md_theme_dark_surfaceContainerHighest,
        surfaceContainerLow = TSColors.md_theme_dark_surfaceContainerLow,
        surfaceContainerLowest = TSColors.md_theme_dark_surfaceContainerLowest,
        surfaceDim = TSColors.md_theme_dark_surfaceDim
    )

    /**
     * Selects the custom token set the same way base selects the Material scheme: true gives
     * darkCustomColors, and false or no argument gives lightCustomColors. It returns the shared
     * instance, so calling code should treat it as read-only. For example,
     * tsColorTokens(true).positive is the value of TSColors.ts_theme_dark_positive.
     */
    @Composable
    fun tsColorTokens(isDarkTheme: Boolean = false): TSColorTokens =
        if (isDarkTheme) darkCustomColors else lightCustomColors

    /**
     * Light token set, built once and shared. Its fourteen named arguments pair each TSColorTokens
     * field with the TSColors entry of the same name under the light prefix. A new token has to be
     * added here and in darkCustomColors, or the two themes will not match.
     */
    private val lightCustomColors = TSColorTokens(
        positive = TSColors.ts_theme_light_positive,
        onPositive = TSColors.ts_theme_light_onPositive,
        positiveContainer = TSColors.ts_theme_light_positiveContainer,
        onPositiveContainer = TSColors.ts_theme_light_onPositiveContainer,
        cautionContainer = TSColors.ts_theme_light_cautionContainer,
        onCautionContainer = TSColors.ts_theme_light_onCautionContainer,
        cautionOutline = TSColors.ts_theme_light_cautionOutline,
        infoContainer = TSColors.ts_theme_light_infoContainer,
        onInfoContainer = TSColors.ts_theme_light_onInfoContainer,
        infoOutline = TSColors.ts_theme_light_infoOutline,
        infoContainerVariant = TSColors.ts_theme_light_infoContainerVariant,
        onInfoContainerVariant = TSColors.ts_theme_light_onInfoContainerVariant,
        tertiaryVariant = TSColors.ts_theme_light_tertiaryVariant,
        onTertiaryVariant = TSColors.ts_theme_light_onTertiaryVariant
    )

    /**
     * Dark token set, built once and shared. It mirrors lightCustomColors field by field, taking
     * each value from the matching dark TSColors entry.
     */
    private val darkCustomColors = TSColorTokens(
        positive = TSColors.ts_theme_dark_positive,
        onPositive = TSColors.ts_theme_dark_onPositive,
        positiveContainer = TSColors.ts_theme_dark_positiveContainer,
        onPositiveContainer = TSColors.ts_theme_dark_onPositiveContainer,
        cautionContainer = TSColors.ts_theme_dark_cautionContainer,
        onCautionContainer = TSColors.ts_theme_dark_onCautionContainer,
        cautionOutline = TSColors.ts_theme_dark_cautionOutline,
        infoContainer = TSColors.ts_theme_dark_infoContainer,
        onInfoContainer = TSColors.ts_theme_dark_onInfoContainer,
        infoOutline = TSColors.ts_theme_dark_infoOutline,
        infoContainerVariant = TSColors.ts_theme_dark_infoContainerVariant,
        onInfoContainerVariant = TSColors.ts_theme_dark_onInfoContainerVariant,
        tertiaryVariant = TSColors.ts_theme_dark_tertiaryVariant,
        onTertiaryVariant = TSColors.ts_theme_dark_onTertiaryVariant
    )

    // Each component category composable can override the default colors
    // Wrap around the component in each composable to only change child component colors
    // Fallback to default colors if not set in each category

    // Due invoice card
    @Composable
    fun dueInvoiceCard(): ColorScheme {
        // Override the required colors here
        return base().copy(
            onSecondary = TSColors.neutralTextMedium,
            secondaryContainer = TSColors.gray80,
            onSecondaryContainer = Color.White,
            onTertiary = TSColors.orange50
        )
    }

    // Calendar List Item
    @Composable
    fun calendarListItem(): ColorScheme {
        // Override the required colors here
        return base().copy(
            background = TSColors.gray80,
            onBackground = TSColors.gray50
        )
    }
}
