/*
 * Wraps composable content in Material 3 themes that share the app typography and differ only in
 * the color scheme each takes from TSColorScheme.
 */
package com.cyratia.ui.theme

import androidx.compose.runtime.Composable

@Composable
fun AppTheme(
    content: @Composable () -> Unit
) {
    // TSColorScheme.base() is called again on every recomposition, because the result is not
    // remembered.
    val colorScheme = TSColorScheme.base()
    androidx.compose.material3.MaterialTheme(
        colorScheme = colorScheme,
        typography = cyraTiaTypography,
        content = content
    )
}

@Composable
fun CalendarListItemTheme(
    content: @Composable () -> Unit
) {
    androidx.compose.material3.MaterialTheme(
        colorScheme = TSColorScheme.calendarListItem(),
        typography = cyraTiaTypography,
        content = content
    )
}
