package com.cyratia.cyratia.features.media.teammedia

import com.cyratia.cyratia.core.models.DisplayText

/**
 * Data class to hold delete dialog information
 */
data class DeleteDialogData(
    val title: DisplayText,
    val message: DisplayText
)
