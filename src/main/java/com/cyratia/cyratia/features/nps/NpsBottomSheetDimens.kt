package com.cyratia.cyratia.features.nps

import androidx.compose.ui.unit.dp

/**
 * Sizes and paddings used by the NPS survey bottom sheet.
 */
internal object NpsBottomSheetDimens {
    val spacerMedium = 8.dp
    val spacerLarge = 16.dp
    val modalSheetCornerShape = 24.dp
    /**
     * 48.dp matches the Material minimum touch target for icon buttons.
     */
    val iconButtonSize = 48.dp
}
