package com.cyratia.cyratia.features.nps

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object NpsThankYouScreenDimens {

    val SpacerLarge = 16.dp

    val SpacerXLarge = 24.dp

    val SpacerBetweenButtons = 16.dp

    val SpacerBetweenTitleAndImage = 8.dp

    val TitleFontSize = 24.sp

    val TitleLineHeight = 32.sp

    val BodyFontSize = 16.sp

    val BodyLineHeight = 24.sp

    val BodyLetterSpacing = 0.5.sp

    /**
     * At 100.dp the radius is well past half of ButtonHeight (20.dp), so a rounded shape gives
     * fully round ends.
     */
    val ButtonCornerRadius = 100.dp

    val ButtonHeight = 40.dp

    val ButtonFontSize = 14.sp

    val ButtonLineHeight = 20.sp
}
