/*
 * Holds fixed dp and sp values for the NPS question widgets: question and hint text metrics,
 * spacers between elements, and the selection box's height, corner radius, border width and font
 * size.
 */
package com.cyratia.cyratia.features.nps

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Sizes, paddings, and corner radii used inside the NPS question widgets.
 */
internal object NpsQuestionWidgetDimens {
    val questionFontSize = 22.sp
    val questionLineHeight = 28.sp
    val spacerLarge = 16.dp
    val spacerSmall = 8.dp
    val spacerBetweenTexts = 4.dp
    val hintFontSize = 14.sp
    val hintLineHeight = 20.sp
    val hintLetterSpacing = 0.25.sp
    val selectionBoxHeight = 48.dp
    val selectionBoxCornerRadius = 8.dp
    val selectionBoxBorderWidth = 1.dp
    val selectionBoxFontSize = 16.sp
}
