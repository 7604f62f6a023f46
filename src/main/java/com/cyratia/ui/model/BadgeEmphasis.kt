package com.cyratia.ui.model

// Emphasis variants for Badge component
enum class BadgeEmphasis {
    /**
     * Default comes first, so its ordinal is 0.
     */
    Default,
    Muted
}
