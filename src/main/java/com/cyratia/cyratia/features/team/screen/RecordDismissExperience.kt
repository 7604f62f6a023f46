package com.cyratia.cyratia.features.team.screen

import com.cyratia.cyratia.features.team.view.cards.OverviewCardItem
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel

/**
 * Records the dismiss experience and fetches the recommended content.
 */
suspend fun recordDismissExperience(cardItem: OverviewCardItem, vm: TeamViewModel) {
    // Only record when the card has a dismiss URL.
    val dismissUrl = (cardItem as OverviewCardItem.BasicCard).hoyleObject.content.dismissUrl
    // The cast above throws for any card other than BasicCard. A null dismiss URL makes the call a
    // no-op.
    if (dismissUrl != null) {
      vm.recordExperienceAndFetchHoyleFeed(dismissUrl)
    }
}
