package com.cyratia.ui.theme

import androidx.compose.ui.unit.dp

@Deprecated("Use Spacing instead. These `Padding` names are ambiguous and do not map to any Figma specs")
object Padding {
    val Tiny = 4.dp
    val Small = 8.dp
    /**
     * No Spacing step matches 12.dp; the others map to Spacing0_5, 1, 2, 3 and 4.
     */
    val SmallMedium = 12.dp
    val Medium = 16.dp
    val MediumLarge = 24.dp
    val Large = 32.dp
}
