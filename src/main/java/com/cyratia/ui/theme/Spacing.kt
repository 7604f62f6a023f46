package com.cyratia.ui.theme

import androidx.compose.ui.unit.dp

/**
 * Each step is its number times 8.dp, e.g. Spacing0_5 = 4.dp and Spacing3 = 24.dp.
 */
object Spacing {
    val Spacing0_5 = 4.dp
    val Spacing1 = 8.dp
    val Spacing2 = 16.dp
    val Spacing3 = 24.dp
    val Spacing4 = 32.dp
    val Spacing5 = 40.dp
    val Spacing6 = 48.dp
    val Spacing7 = 56.dp
    val Spacing8 = 64.dp
}
