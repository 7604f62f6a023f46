package com.cyratia.cyratia.features.team.screen

import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel

/**
 * Records the experience for a dismissed hoyle card's dismiss URL
 * and refetches the hoyle feed.
 */
class DismissUrlRecorder(
    private val vm: TeamViewModel,
) : (String) -> Unit {
    override fun invoke(dismissUrl: String) {
        // dismissUrl is non-null, so callers must drop null dismiss URLs before invoking.
        vm.recordExperienceAndFetchHoyleFeed(dismissUrl)
    }
}
