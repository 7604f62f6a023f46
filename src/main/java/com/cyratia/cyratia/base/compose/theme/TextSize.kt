/*
 * Holds a fixed ladder of eleven sp font sizes from 10 to 32, marked deprecated in favour of
 * MaterialTheme.typography.
 */
package com.cyratia.cyratia.base.compose.theme

import androidx.compose.ui.unit.sp

@Deprecated(message = "Use MaterialTheme.typography instead")
object TextSize {

    val XXSmall = 10.sp
    val XSmall = 12.sp
    val Small = 14.sp
    val SmallNormal = 15.sp
    val Normal = 16.sp
    val Medium = 18.sp
    val Large = 20.sp
    val XLarge = 24.sp
    val XXLarge = 26.sp
    val XXXLarge = 28.sp
    val XXXXLarge = 32.sp
}
