package com.cyratia.cyratia.features.media.teammedia

import com.cyratia.cyratia.core.models.DisplayText

/**
 * Data class to hold edit dialog information
 */
data class EditDialogData(
    val hint: DisplayText,
    val privateDescription: DisplayText,
    val title: DisplayText,
    val groupName: DisplayText,
    val isPrivateChecked: Boolean,
    val showPrivate: Boolean
)
