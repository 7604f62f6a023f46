/*
 * Logs a tapped card link with the card's hoyleObject and then launches navigation to that link.
 * It does both on every call, with no condition on the card, and it is used as a (String, String)
 * -> Unit callback whose id argument is unused.
 */
package com.cyratia.cyratia.features.team.screen

import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.base.navigation.AppDeeplinkResolver
import com.cyratia.cyratia.features.team.view.cards.OverviewCardItem
import com.cyratia.cyratia.navigation.Router

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CardLinkTrackHandler(
    private val cyraTiaAnalytics: CyraTiaAnalytics,
    private val cardItem: OverviewCardItem,
    private val coroutineScope: CoroutineScope,
    private val appDeeplinkResolver: AppDeeplinkResolver,
    private val router: Router,
) : Function2<String, String, Unit> {

    override fun invoke(
        id: String,
        link: String
    ) {
        // The cast needs a ScheduleCard. Any other card type throws before anything is tracked or
        // navigated.
        TeamHome.trackHomeCardClicked(
            analytics = cyraTiaAnalytics,
            hoyleObject = (cardItem as OverviewCardItem.ScheduleCard).hoyleObject,
            link = link
        )
        // Navigates to the link that was clicked
        coroutineScope.launch {
            // The launch returns at once, and the work is cancelled if coroutineScope is cancelled
            // first.
            appDeeplinkResolver.navigateToLink(router, link)
        }
    }
}
