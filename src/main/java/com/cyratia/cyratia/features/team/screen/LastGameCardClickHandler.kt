/*
 * Click callback for a last-game card whose link is fixed at construction: it records the click
 * synchronously, then resolves and follows the link inside the given coroutine scope.
 */
package com.cyratia.cyratia.features.team.screen

import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.base.navigation.AppDeeplinkResolver
import com.cyratia.cyratia.features.team.view.cards.OverviewCardItem
import com.cyratia.cyratia.navigation.Router
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Resolves the last-game card's deeplink (launched in a coroutine) and tracks the clicked card. */
internal class LastGameCardClickHandler(
    private val analytics: CyraTiaAnalytics,
    private val cardItem: OverviewCardItem,
    private val link: String,
    private val scope: CoroutineScope,
    private val deeplinkResolver: AppDeeplinkResolver,
    private val router: Router,
) : () -> Unit {
    override fun invoke() {
        // Requires a LastGameCard; any other subtype makes the cast throw, and no navigation
        // starts.
        TeamHome.trackHomeCardClicked(
            analytics = analytics,
            hoyleObject = (cardItem as OverviewCardItem.LastGameCard).hoyleObject,
            link = link,
        )
        // Navigation is launched rather than awaited, so invoke returns at once, and a cancelled
        // scope never runs it.
        scope.launch {
            deeplinkResolver.navigateToLink(router, link)
        }
    }
}
