/*
 * Renders one row of the team overview lazy list by reading the item at the given index and
 * dispatching on its card type to the matching row composable. Ad rows become Advertisement
 * requests. Basic, invoice, last-game and schedule cards each get their click, dismiss or
 * availability handlers, built from the injected analytics, router, deeplink resolver, coroutine
 * scope, view model and context. Every handler is remembered with its inputs as keys, so it is
 * rebuilt only when one of those inputs changes.
 */
package com.cyratia.cyratia.features.team.screen

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.base.compose.component.Advertisement
import com.cyratia.cyratia.base.compose.component.hoyle.BasicHoyleCardRow
import com.cyratia.cyratia.base.compose.component.hoyle.DueInvoiceCardRow
import com.cyratia.cyratia.base.compose.component.hoyle.LastGameCardRow
import com.cyratia.cyratia.base.compose.component.hoyle.ScheduleCardRow
import com.cyratia.cyratia.base.navigation.AppDeeplinkResolver
import com.cyratia.cyratia.core.advertising.request.AdRequest
import com.cyratia.cyratia.features.team.view.cards.OverviewCardItem
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.navigation.Router
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the card list and the dependencies shared by every row; the list must cover each index the
 * lazy list asks for.
 */
class OverviewCardItemContent(
    private val items: List<OverviewCardItem>,
    private val analytics: CyraTiaAnalytics,
    private val router: Router,
    private val shouldDismissNpsSurvey: State<Boolean?>,
    private val viewModel: TeamViewModel,
    private val coroutineScope: CoroutineScope,
    private val appDeeplinkResolver: AppDeeplinkResolver,
    private val context: Context,
) {
    /**
     * Called once per list position; items[index] throws IndexOutOfBoundsException when index
     * falls outside the card list, so item count and list size must agree.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        when (val item = items[index]) {
            is OverviewCardItem.AdRow -> {
                // The three listed type strings share the TeamOverviewAdRequest path, and any
                // other type string falls through to the native request below.
                when (item.type) {
                    "native_ad_custom",
                    "video_ad",
                    "ad_card_300x250" -> {
                        // Without a position no ad is requested
                        val pos = item.adInfo.keyValues?.pos ?: return
                        // Reached only when pos was present, because the return above leaves
                        // invoke and emits nothing for this row.
                        Advertisement(
                            modifier = Modifier.fillMaxWidth(),
                            adContext = item.context,
                            adRequest = AdRequest.TeamOverviewAdRequest(pos = pos),
                        )
                    }
                    else -> {
                        // Unlike the branch above, a missing position does not skip the ad; it
                        // defaults to "A", so a native request is always made for these types.
                        val pos = item.adInfo.keyValues?.pos ?: "A"
                        Advertisement(
                            modifier = Modifier.fillMaxWidth(),
                            adContext = item.context,
                            adRequest = AdRequest.TeamOverviewNativeAdRequest(pos = pos),
                        )
                    }
                }
            }

            is OverviewCardItem.BasicCard -> {
                // A dismissed NPS survey card is not shown; only its effect runs
                if (item.rowId.contains("basic-net-promoter-score") && shouldDismissNpsSurvey.value == true) {
                    // Keyed on Unit, the effect runs once when this row enters composition rather
                    // than on every recomposition, so the dismiss URL is recorded once; with a
                    // null dismissUrl nothing is recorded.
                    LaunchedEffect(Unit) {
                        item.hoyleObject.content.dismissUrl?.let { DismissUrlRecorder(viewModel)(it) }
                    }
                    // Leaves before any card row is emitted, so the dismissed survey takes no
                    // space in the list.
                    return
                }

                // Keyed on viewModel only, the same recorder instance survives recompositions,
                // giving BasicHoyleCardRow a stable onDismiss callback.
                val action = remember(viewModel) {
                    DismissUrlRecorder(viewModel)
                }

                // Keyed on every constructor argument, including item, so a new card instance for
                // this position builds a new CTA handler bound to that card.
                val analyticsAction = remember(
                    analytics,
                    item,
                    coroutineScope,
                    appDeeplinkResolver,
                    router,
                ) {
                    BasicCardLinkHandler(
                        analytics,
                        item,
                        coroutineScope,
                        appDeeplinkResolver,
                        router,
                    )
                }

                // Same keys as the CTA handler but a separate handler type, used when the card is
                // tapped outside its CTA.
                val defaultAction = remember(
                    analytics,
                    item,
                    coroutineScope,
                    appDeeplinkResolver,
                    router,
                ) {
                    BasicCardDefaultActionHandler(
                        analytics,
                        item,
                        coroutineScope,
                        appDeeplinkResolver,
                        router,
                    )
                }

                BasicHoyleCardRow(
                    cardItem = item,
                    onDismiss = action,
                    onCTA = analyticsAction,
                    onDefaultAction = defaultAction,
                )
            }

            is OverviewCardItem.InvoicesCard -> {
                // The invoice handler needs only analytics, the card and the router, so only those
                // three are keys.
                val action = remember(analytics, item, router) {
                    HomeCardLinkHandler(analytics, item, router)
                }
                DueInvoiceCardRow(item, action)
            }

            is OverviewCardItem.LastGameCard -> {
                // This handler and gameCardDetails below are built with identical arguments, but
                // the two remember calls give two distinct instances, one passed as action and one
                // as gameCardDetails.
                val action = remember(context, analytics, item, coroutineScope, appDeeplinkResolver, router) {
                    LastGameCardLinkHandler(
                        context = context,
                        analytics = analytics,
                        itemData = item,
                        scope = coroutineScope,
                        deeplinkResolver = appDeeplinkResolver,
                        router = router,
                    )
                }

                val gameCardDetails = remember(context, analytics, item, coroutineScope, appDeeplinkResolver, router) {
                    LastGameCardLinkHandler(
                        context = context,
                        analytics = analytics,
                        itemData = item,
                        scope = coroutineScope,
                        deeplinkResolver = appDeeplinkResolver,
                        router = router,
                    )
                }

                LastGameCardRow(
                    card = item,
                    action = action,
                    gameCardDetails = gameCardDetails,
                )
            }

            is OverviewCardItem.ScheduleCard -> {
                // Handles a tap on the schedule card itself and is passed to ScheduleCardRow as
                // onCardClick.
                val action = remember(item, analytics, coroutineScope, appDeeplinkResolver, router) {
                    CardLinkClickHandler(
                        item,
                        analytics,
                        coroutineScope,
                        appDeeplinkResolver,
                        router,
                    )
                }
                // A separate handler type with the same inputs, passed as onCtaClick.
                val actionDetails = remember(
                    analytics,
                    item,
                    coroutineScope,
                    appDeeplinkResolver,
                    router,
                ) {
                    CardLinkTrackHandler(
                        analytics,
                        item,
                        coroutineScope,
                        appDeeplinkResolver,
                        router,
                    )
                }
                // Unlike the link handlers, the availability handler takes viewModel and context
                // and has no analytics or coroutine scope among its keys.
                val rsvpAction = remember(
                    item,
                    viewModel,
                    context,
                    router,
                ) {
                    AvailabilityChangeHandler(
                        item,
                        viewModel,
                        context,
                        router,
                    )
                }

                // All three schedule callbacks are remembered instances, so recomposing this row
                // reuses them while item and the dependencies stay the same.
                ScheduleCardRow(
                    item = item,
                    onCardClick = action,
                    onCtaClick = actionDetails,
                    updateAvailability = rsvpAction,
                )
            }
        }
    }
}
