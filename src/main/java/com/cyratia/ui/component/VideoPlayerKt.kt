@file:JvmName("VideoPlayerKt")

package com.cyratia.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.cyratia.ui.theme.AppTheme

/**
 * Renders only the theme with empty content; no player is built.
 */
@Preview
@Composable
private fun Preview() {
    AppTheme {
    }
}
