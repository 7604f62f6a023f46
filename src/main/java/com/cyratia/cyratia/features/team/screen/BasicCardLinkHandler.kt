/*
 * Reports a click on a basic card's link, then resolves that link to app navigation inside a
 * coroutine of the given scope; the id argument plays no part.
 */
package com.cyratia.cyratia.features.team.screen

import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.base.navigation.AppDeeplinkResolver
import com.cyratia.cyratia.features.team.view.cards.OverviewCardItem
import com.cyratia.cyratia.navigation.Router
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Tracks the home card click and then navigates to the link.
 */
class BasicCardLinkHandler(
  private val analytics: CyraTiaAnalytics,
  private val itemData: OverviewCardItem.BasicCard,
  private val scope: CoroutineScope,
  private val deeplinkResolver: AppDeeplinkResolver,
  private val router: Router,
) : (String, String) -> Unit {
  override fun invoke(id: String, link: String) {
    // Tracking runs synchronously before navigation is launched, so the click is recorded even if
    // navigation later fails.
    TeamHome.trackHomeCardClicked(analytics, itemData.hoyleObject, link)
    scope.launch { deeplinkResolver.navigateToLink(router, link) }
  }
}
