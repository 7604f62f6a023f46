/*
 * Bundles the album dialog's title and hint text with the private switch choice.
 */
package com.cyratia.cyratia.features.media.models

import com.cyratia.cyratia.core.models.DisplayText

data class CreateAlbumDialogData(
    val title: DisplayText,
    val hint: DisplayText,
    val privateSwitchData: CreatePrivateMultiSwitchData
)
