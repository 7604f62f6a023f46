/*
 * Holds fixed dp and sp values for the NPS feedback screen: spacing, title text, the text input
 * box, the buttons and the preview paddings.
 */
package com.cyratia.cyratia.features.nps

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Sizes and text metrics used by the NPS feedback screen.
 */
internal object NpsFeedbackScreenDimens {
    val spacerLarge = 16.dp
    val spacerXLarge = 24.dp
    val spacerBetweenButtons = 16.dp
    val titleFontSize = 24.sp
    val titleLineHeight = 32.sp

    val inputHeight = 128.dp
    val inputCornerRadius = 16.dp
    val inputPadding = 12.dp
    val inputFontSize = 12.sp
    val inputLineHeight = 16.sp
    val inputLetterSpacing = 0.5.sp

    val buttonTextHorizontalPadding = 24.dp

    val previewTopPadding = 40.dp
    val previewHorizontalPadding = 16.dp

    // Pill-shaped button geometry.
    val buttonCornerRadius = 100.dp
    /**
     * With 100.dp corners on a 40.dp-tall button, each corner is capped at the 20.dp half-height,
     * which gives the round ends.
     */
    val buttonHeight = 40.dp
    val buttonFontSize = 14.sp
    val buttonLineHeight = 20.sp
}
