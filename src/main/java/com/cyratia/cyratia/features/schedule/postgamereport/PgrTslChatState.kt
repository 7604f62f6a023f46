package com.cyratia.cyratia.features.schedule.postgamereport

import com.cyratia.cyratia.core.models.DisplayText

/**
 * UI model for the TSLChat row displayed in the Post Game Report (PGR).
 */
sealed class PgrTslChatState {
    object Hidden : PgrTslChatState()

    /**
     * imageUrl is the team logo, or the sport logo when that is blank.
     */
    data class PgrTslChatRow(
        val rowTitle: DisplayText,
        val rowSubTitle: DisplayText?,
        val imageUrl: String?
    ) : PgrTslChatState()
}
