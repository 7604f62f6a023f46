/*
 * Chooses whether a private switch appears; only the shown case carries hint text.
 */
package com.cyratia.cyratia.features.media.models

import com.cyratia.cyratia.core.models.DisplayText

sealed class CreatePrivateMultiSwitchData {
    data class ShowPrivateMultiSwitch(
        val privateHint: DisplayText
    ) : CreatePrivateMultiSwitchData()

    object HidePrivateMultiSwitch : CreatePrivateMultiSwitchData()
}
