/*
 * Handles a link click on the last-game card: click tracking and navigation wait behind the
 * context's connectivity check, which receives both as one lambda.
 */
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
 * Link click handler for the last-game card: after the connectivity check,
 * tracks the click and navigates to the link.
 */
class LastGameCardLinkHandler(
    private val context: Context,
    private val analytics: CyraTiaAnalytics,
    private val itemData: OverviewCardItem.LastGameCard,
    private val scope: CoroutineScope,
    private val deeplinkResolver: AppDeeplinkResolver,
    private val router: Router,
) : (String, String) -> Unit {
    override fun invoke(id: String, link: String) {
        // Tracking sits inside the lambda, so a click is recorded only when
        // doAfterConnectivityCheck runs it.
        context.doAfterConnectivityCheck({
            TeamHome.trackHomeCardClicked(analytics, itemData.hoyleObject, link)
            // Launch returns at once; navigation finishes later in the scope.
            scope.launch { deeplinkResolver.navigateToLink(router, link) }
        })
    }
}
