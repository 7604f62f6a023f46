/*
 * Fixed dp and sp sizes for the NPS thank-you screen, keeping its spacing, text and button styling
 * in one place.
 */
package com.cyratia.cyratia.features.nps

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object NpsThankYouScreenDimens {

    val spacerLarge = 16.dp

    val spacerXLarge = 24.dp

    val spacerBetweenButtons = 16.dp

    val spacerBetweenTitleAndImage = 8.dp

    val titleFontSize = 24.sp

    val titleLineHeight = 32.sp

    val bodyFontSize = 16.sp

    val bodyLineHeight = 24.sp

    val bodyLetterSpacing = 0.5.sp

    /**
     * If used as a rounded corner on a 40.dp-high button, this radius exceeds half the height,
     * which gives a pill shape.
     */
    val buttonCornerRadius = 100.dp

    val buttonHeight = 40.dp

    val buttonFontSize = 14.sp

    val buttonLineHeight = 20.sp
}
