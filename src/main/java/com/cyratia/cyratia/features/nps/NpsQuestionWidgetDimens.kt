package com.cyratia.cyratia.features.nps

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Sizes, paddings, and corner radii used inside the NPS question widgets.
 */
internal object NpsQuestionWidgetDimens {
    val QuestionFontSize = 22.sp
    val QuestionLineHeight = 28.sp
    val SpacerLarge = 16.dp
    val SpacerSmall = 8.dp
    val SpacerBetweenTexts = 4.dp
    val HintFontSize = 14.sp
    val HintLineHeight = 20.sp
    val HintLetterSpacing = 0.25.sp
    /**
     * A 48.dp height keeps each selection box at the Material minimum touch target.
     */
    val SelectionBoxHeight = 48.dp
    val SelectionBoxCornerRadius = 8.dp
    val SelectionBoxBorderWidth = 1.dp
    val SelectionBoxFontSize = 16.sp
}
