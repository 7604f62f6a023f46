package com.cyratia.cyratia.features.nps

import androidx.compose.ui.unit.dp

/**
 * Sizes and paddings used by the NPS survey bottom sheet.
 */
internal object NpsBottomSheetDimens {
    val SpacerMedium = 8.dp
    val SpacerLarge = 16.dp
    val ModalSheetCornerShape = 24.dp
    /**
     * 48.dp matches the Material minimum touch target for icon buttons.
     */
    val IconButtonSize = 48.dp
}
