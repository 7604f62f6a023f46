package com.cyratia.cyratia.features.nps

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Sizes and text metrics used by the NPS feedback screen.
 */
internal object NpsFeedbackScreenDimens {
    val SpacerLarge = 16.dp
    val SpacerXLarge = 24.dp
    val SpacerBetweenButtons = 16.dp
    val TitleFontSize = 24.sp
    val TitleLineHeight = 32.sp

    val InputHeight = 128.dp
    val InputCornerRadius = 16.dp
    val InputPadding = 12.dp
    val InputFontSize = 12.sp
    val InputLineHeight = 16.sp
    val InputLetterSpacing = 0.5.sp

    val ButtonTextHorizontalPadding = 24.dp

    val PreviewTopPadding = 40.dp
    val PreviewHorizontalPadding = 16.dp

    // Pill-shaped button geometry.
    val ButtonCornerRadius = 100.dp
    /**
     * The 100.dp radius is more than half of this 40.dp height, so the button ends stay fully
     * round.
     */
    val ButtonHeight = 40.dp
    val ButtonFontSize = 14.sp
    val ButtonLineHeight = 20.sp
}
