package com.cyratia.ui.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.cyratia.ui.theme.TSColorScheme
import com.cyratia.ui.theme.cyraTiaTypography

/** Theme for list items drawn as cards: the app colors and type scale. */
@Composable
fun CardTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = TSColorScheme.base(),
        typography = cyraTiaTypography,
        content = content,
    )
}
