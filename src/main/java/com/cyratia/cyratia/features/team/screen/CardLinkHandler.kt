package com.cyratia.cyratia.features.team.screen

import android.content.Context
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.base.navigation.AppDeeplinkResolver
import com.cyratia.cyratia.core.extensions.doAfterConnectivityCheck
import com.cyratia.cyratia.features.team.view.cards.OverviewCardItem
import com.cyratia.cyratia.navigation.Router
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Tracks the home card click and navigates to the card's link.
 * Run by [CardLinkHandler] once the connectivity check has passed.
 */
internal class CardLinkAction(
    private val analytics: CyraTiaAnalytics,
    private val itemData: OverviewCardItem,
    private val link: String,
    private val scope: CoroutineScope,
    private val deeplinkResolver: AppDeeplinkResolver,
    private val router: Router,
) : () -> Unit {
    override fun invoke() {
        // The cast requires itemData to be a BasicCard; any other subtype throws
        // ClassCastException. The click is tracked before navigation is launched.
        TeamHome.trackHomeCardClicked(analytics, (itemData as OverviewCardItem.BasicCard).hoyleObject, link)
        // Navigation runs in a new coroutine, so invoke returns before it finishes. If scope is
        // cancelled, navigation is dropped.
        scope.launch { deeplinkResolver.navigateToLink(router, link) }
    }
}

/**
 * Card link click handler that runs [CardLinkAction] after a connectivity check.
 */
class CardLinkHandler(
    private val context: Context,
    private val analytics: CyraTiaAnalytics,
    private val itemData: OverviewCardItem.BasicCard,
    private val scope: CoroutineScope,
    private val deeplinkResolver: AppDeeplinkResolver,
    private val router: Router,
) : (String, String) -> Unit {
    override fun invoke(id: String, link: String) {
        // itemData is typed BasicCard here, so the cast in CardLinkAction cannot fail on this
        // path.
        val action = CardLinkAction(analytics, itemData, link, scope, deeplinkResolver, router)
        context.doAfterConnectivityCheck(action)
    }
}
