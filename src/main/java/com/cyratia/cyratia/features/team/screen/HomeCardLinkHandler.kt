/*
 * Serves as a two-string click callback for an invoices card. Each call records the click with the
 * card's object and link, then has the router open the invoice pay-now activity carrying that
 * link.
 */
package com.cyratia.cyratia.features.team.screen

import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.features.invoices.view.InvoicePayNowActivityBase
import com.cyratia.cyratia.features.team.view.cards.OverviewCardItem
import com.cyratia.cyratia.navigation.ActivityDestination
import com.cyratia.cyratia.navigation.NavigationBundle
import com.cyratia.cyratia.navigation.Router

/** Opens an invoice link in a pay-now screen and tracks the clicked card. */
internal class HomeCardLinkHandler(
    private val analytics: CyraTiaAnalytics,
    private val cardItem: OverviewCardItem,
    private val router: Router,
) : (String, String) -> Unit {
    override fun invoke(trackingSource: String, url: String) {
        // The cast requires cardItem to be an InvoicesCard; any other subtype throws here, before
        // anything opens.
        TeamHome.trackHomeCardClicked(
            analytics = analytics,
            hoyleObject = (cardItem as OverviewCardItem.InvoicesCard).hoyleObject,
            link = url,
        )
        val payNowBundle = NavigationBundle().apply {
            // The link travels under the "url" key, while trackingSource is used as the
            // destination key instead.
            put("url", url)
        }
        router.navigateTo(
            ActivityDestination(
                key = trackingSource,
                activityClass = InvoicePayNowActivityBase::class.java,
                extras = payNowBundle,
            )
        )
    }
}
