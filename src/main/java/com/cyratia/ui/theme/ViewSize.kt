package com.cyratia.ui.theme

import androidx.compose.ui.unit.dp

/**
 * Central source of truth for dimensions used across UI components.
 */
object ViewSize {

    object Avatar {
        val Small = 32.dp
        val Medium = 40.dp
        val Large = 80.dp
    }

    object Badge {
        val Default = 16.dp
        /**
         * Small is 2.dp, an eighth of Default; only Large exceeds Default.
         */
        val Small = 2.dp
        val Large = 24.dp
    }

    object Banner {
        val MinHeight = 64.dp
        val DefaultIconSize = 40.dp
    }

    object CalendarListItem {
        val LeadingIconSize = 60.dp
        val LeadingIconCornerRadius = 9.dp
    }

    object CheckableListIconRow {
        val IconSize = 40.dp
    }

    object ContentListItem {
        /**
         * The ratio is 16f / 9f ≈ 1.778. For example, a 64.dp-high image at this ratio would be
         * about 114.dp wide.
         */
        val ImageAspectRatio: Float = 16f / 9f
        val AuthorDisplayIconSize = 16.dp
        val ImageHeight = 64.dp
    }

    object CustomSegmentedButton {
        /** Fixed height of the segmented buttons. */
        val Height = 48.dp

        val TouchPadding = 4.dp

        /** Size of the checkmark shown in a segment. */
        val CheckmarkSize = 20.dp
    }

    object PremiumIcon {
        val Default = 20.dp
    }
}
