package com.cyratia.ui.theme

import androidx.compose.ui.unit.dp

/**
 * Central source of truth for dimensions used across UI components.
 */
object ViewSize {

    object Avatar {
        val small = 32.dp
        val medium = 40.dp
        val large = 80.dp
    }

    object Badge {
        val default = 16.dp
        /**
         * Small is 2.dp, an eighth of Default; only Large exceeds Default.
         */
        val small = 2.dp
        val large = 24.dp
    }

    object Banner {
        val minHeight = 64.dp
        val defaultIconSize = 40.dp
    }

    object CalendarListItem {
        val leadingIconSize = 60.dp
        val leadingIconCornerRadius = 9.dp
    }

    object CheckableListIconRow {
        val iconSize = 40.dp
    }

    object ContentListItem {
        /**
         * The ratio is 16f / 9f ≈ 1.778. For example, a 64.dp-high image at this ratio would be
         * about 114.dp wide.
         */
        val imageAspectRatio: Float = 16f / 9f
        val authorDisplayIconSize = 16.dp
        val imageHeight = 64.dp
    }

    object CustomSegmentedButton {
        /** Fixed height of the segmented buttons. */
        val height = 48.dp

        val touchPadding = 4.dp

        /** Size of the checkmark shown in a segment. */
        val checkmarkSize = 20.dp
    }

    object PremiumIcon {
        val default = 20.dp
    }
}
