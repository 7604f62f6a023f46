/*
 * Shared corner radius sizes, in density-independent pixels, for rounded shapes across the theme.
 */
package com.cyratia.ui.theme

import androidx.compose.ui.unit.dp

object CornerRadius {
    val small = 8.dp
    val medium = 24.dp
}
