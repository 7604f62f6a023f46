/*
 * Handles a basic card's default action as a (String, String) function: the click is tracked
 * first, then navigation to the link is launched in the supplied scope.
 */
package com.cyratia.cyratia.features.team.screen

import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.base.navigation.AppDeeplinkResolver
import com.cyratia.cyratia.features.team.view.cards.OverviewCardItem
import com.cyratia.cyratia.navigation.Router
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Same shape as [BasicCardLinkHandler], used for the default action of an
 * `OverviewCardItem.BasicCard` link.
 */
class BasicCardDefaultActionHandler(
    private val analytics: CyraTiaAnalytics,
    private val itemData: OverviewCardItem.BasicCard,
    private val scope: CoroutineScope,
    private val deeplinkResolver: AppDeeplinkResolver,
    private val router: Router,
) : (String, String) -> Unit {
    /**
     * The id argument is unused; only the link is tracked and resolved.
     */
    override fun invoke(id: String, link: String) {
        TeamHome.trackHomeCardClicked(analytics, itemData.hoyleObject, link)
        // Navigation runs as a coroutine, so invoke returns before it finishes.
        scope.launch { deeplinkResolver.navigateToLink(router, link) }
    }
}
