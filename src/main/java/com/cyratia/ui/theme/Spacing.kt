/*
 * A spacing scale in dp where each name's number times 8dp gives its size, so spacing0_5 is 4dp
 * and spacing10 is 80dp.
 */
package com.cyratia.ui.theme

import androidx.compose.ui.unit.dp

object Spacing {
    val spacing0_5 = 4.dp
    val spacing1 = 8.dp
    val spacing2 = 16.dp
    val spacing3 = 24.dp
    val spacing4 = 32.dp
    val spacing5 = 40.dp
    val spacing6 = 48.dp
    val spacing7 = 56.dp
    val spacing8 = 64.dp
    val spacing10 = 80.dp
}
