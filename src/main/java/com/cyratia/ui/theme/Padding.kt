/*
 * Fixed padding sizes in dp; each one equals a Spacing value except smallMedium at 12dp, which
 * Spacing has no match for.
 */
package com.cyratia.ui.theme

import androidx.compose.ui.unit.dp

@Deprecated("Use Spacing instead. These `Padding` names are ambiguous and do not map to any Figma specs")
object Padding {
    val tiny = 4.dp
    val small = 8.dp
    val smallMedium = 12.dp
    val medium = 16.dp
    val mediumLarge = 24.dp
    val large = 32.dp
}
