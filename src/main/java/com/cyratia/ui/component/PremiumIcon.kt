package com.cyratia.ui.component

import androidx.compose.runtime.Composable

/**
 * Shows PremiumIcon with its default arguments inside the preview surface.
 */
@ThemePreviews
@Composable
fun PremiumIcon_() = PreviewSurface {
    PremiumIcon()
}
