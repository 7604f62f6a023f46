package com.cyratia.ui.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

/**
 * Every property is a read-only Color, which keeps the Stable promise to Compose. This is not a
 * data class, so two instances holding equal colors still compare unequal.
 */
@Stable
class TSColorTokens (
    /** Positive tint. */
    val positive: Color,
    /** Text/icon on [positive]. */
    val onPositive: Color,
    /** Fill for positive surfaces. */
    val positiveContainer: Color,
    /** Text/icon on [positiveContainer]. */
    val onPositiveContainer: Color,

    /** Fill for caution surfaces. */
    val cautionContainer: Color,
    /** Text/icon on [cautionContainer]. */
    val onCautionContainer: Color,
    /** Outline for caution surfaces. */
    val cautionOutline: Color,

    /** Fill for informational surfaces. */
    val infoContainer: Color,
    /** Text/icon on [infoContainer]. */
    val onInfoContainer: Color,
    /** Outline for info surfaces. */
    val infoOutline: Color,

    /** Alternative informational fill. */
    val infoContainerVariant: Color,
    /** Text/icon on [infoContainerVariant]. */
    val onInfoContainerVariant: Color,

    /** Variant of the tertiary tint. */
    val tertiaryVariant: Color,
    /** Text/icon on [tertiaryVariant]. */
    val onTertiaryVariant: Color
)
