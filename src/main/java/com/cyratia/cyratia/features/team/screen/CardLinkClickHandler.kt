/*
 * Handles a link tap on a schedule card by logging an analytics event and then resolving the link
 * to a screen through the deeplink resolver. It is used as a (String, String) -> Unit callback,
 * and the id argument is never read.
 */
package com.cyratia.cyratia.features.team.screen

import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.base.navigation.AppDeeplinkResolver
import com.cyratia.cyratia.features.team.view.cards.OverviewCardItem
import com.cyratia.cyratia.navigation.Router

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CardLinkClickHandler(
    private val cardItem: OverviewCardItem,
    private val cyraTiaAnalytics: CyraTiaAnalytics,
    private val coroutineScope: CoroutineScope,
    private val appDeeplinkResolver: AppDeeplinkResolver,
    private val router: Router,
) : Function2<String, String, Unit> {

    override fun invoke(
        id: String,
        link: String
    ) {
        val scheduleCard = cardItem as OverviewCardItem.ScheduleCard
        // Tracking and navigation are both skipped when the card has no defaultAction. The
        // action's own value is not used.
        scheduleCard.defaultAction?.let {
            TeamHome.trackHomeCardClicked(
                analytics = cyraTiaAnalytics,
                hoyleObject = scheduleCard.hoyleObject,
                link = link
            )
            // Navigation runs in a coroutine on the given scope, so invoke returns before
            // navigation finishes, and the click is already tracked by then.
            coroutineScope.launch {
                appDeeplinkResolver.navigateToLink(router, link)
            }
        }
    }
}
