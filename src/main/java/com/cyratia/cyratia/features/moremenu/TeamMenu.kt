/*
 * Shows the team menu as a pull-to-refresh list under a closable app bar, and reports analytics
 * for the rows the user sees and taps. The screen reads two flows from TeamMenuViewModel, the
 * refresh flag and the UI state, and calls loadData on every resume and on each pull gesture. Rows
 * are drawn only for Content items in a Success state. Tapping a row navigates through the Router
 * and then hands the item to logTeamMenuItemClickedEvent, which turns its destination key into an
 * analytics item name.
 */
package com.cyratia.cyratia.features.moremenu

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.compose.viewModel

import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.TeamMenuItemClicked
import com.cyratia.cyratia.base.compose.model.TeamMenuItem
import com.cyratia.cyratia.features.upsell.UpsellCarouselParameters
import com.cyratia.cyratia.navigation.DeeplinkDestination
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.component.AppBar
import com.cyratia.ui.theme.AppTheme

object TeamMenu {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Screen(router: Router) {
        val cyraTiaAnalytics: CyraTiaAnalytics = CyraTiaAnalytics.rememberCyraTiaAnalytics()
        val vm: TeamMenuViewModel = viewModel()
        val lazyListState = rememberLazyListState()
        // The same flag drives both the box and its indicator, so they show the same refresh
        // state, and each new value from the flow recomposes the screen.
        var isPullRefreshing = vm.isPullRefreshing.collectAsState().value
        // The Scaffold's nestedScroll modifier passes list scrolling to this behavior, which the
        // app bar then receives.
        val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
        val screenState = vm.uiState.collectAsState().value
        val pullToRefreshState = rememberPullToRefreshState()

        // Reload the menu every time the screen is resumed
        LifecycleResumeEffect(Unit) {
            // Resume also happens on first display, so this is the first load too; it passes no
            // pullRefresh argument, unlike the pull gesture below.
            vm.loadData()
            // Nothing needs undoing on pause, but LifecycleResumeEffect needs its block to end
            // with this call.
            onPauseOrDispose { }
        }

        AppTheme {
            Scaffold(
                modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
                topBar = {
                    AppBar(
                        title = stringResource(R.string.team_menu_title),
                        navIcon = Icons.Filled.Close,
                        onNavigation = { router.back() },
                        scrollBehavior = scrollBehavior
                    )
                }
            ) {
                PullToRefreshBox(
                    isRefreshing = isPullRefreshing,
                    onRefresh = { vm.loadData(pullRefresh = true) },
                    state = pullToRefreshState,
                    modifier = Modifier.fillMaxSize().padding(it),
                    indicator = {
                        PullToRefreshDefaults.Indicator(
                            state = pullToRefreshState,
                            isRefreshing = isPullRefreshing,
                            modifier = Modifier.align(Alignment.TopCenter)
                        )
                    }
                ) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = lazyListState
                    ) {
                        // Any state that is not Success, or Success with null items, gives an
                        // empty list, so the column stays but shows no rows.
                        items((screenState as? TeamMenuState.Success)?.items.orEmpty()) { item ->
                            if (item is TeamMenuItem.Content) {
                                if (item.destination?.key == "registrationInsurance") {
                                    // Keyed on Unit, this fires when the row enters composition
                                    // and again if the lazy list disposes it and later brings it
                                    // back into view.
                                    LaunchedEffect(Unit) {
                                        cyraTiaAnalytics.registrationInsuranceViewed(vm.registrationInsuranceProvider)
                                    }
                                }
                                TeamMenuRow(
                                    item = item,
                                    onClick = {
                                        item.destination?.let {
                                            // With a null destination nothing navigates, but the
                                            // click is still passed to the logger below.
                                            router.navigateTo(it, item.destinationAnimations)
                                        }
                                        logTeamMenuItemClickedEvent(item, cyraTiaAnalytics, vm)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    internal fun logTeamMenuItemClickedEvent(
        item: TeamMenuItem.Content,
        cyraTiaAnalytics: CyraTiaAnalytics,
        viewModel: TeamMenuViewModel
    ) {
        // Registration & Insurance clicks are tracked with their own event
        if (item.destination?.key == "registrationInsurance") {
            // Read at click time, so it is the provider the view model holds now.
            val provider =
                viewModel.registrationInsuranceProvider
            cyraTiaAnalytics.registrationInsuranceClicked(provider)
            // Returning here means this row never sends a TeamMenuItemClicked event.
            return
        }

        // Stays null for any unmatched key, and a null name means nothing is tracked.
        var itemName: TeamMenuItemClicked.ItemName? = null

        // Several keys share a name. For example, team_invoicing, payments_by_member and
        // payments_list all report INVOICING.
        when (item.destination?.key) {
            "accelerist" -> itemName = TeamMenuItemClicked.ItemName.FUNDRAISING
            "team_invoicing" -> itemName = TeamMenuItemClicked.ItemName.INVOICING
            "payments_by_member" -> itemName = TeamMenuItemClicked.ItemName.INVOICING
            "payments_list" -> itemName = TeamMenuItemClicked.ItemName.INVOICING
            "notification_preferences" ->
                itemName = TeamMenuItemClicked.ItemName.NOTIFICATION_PREFERENCES
            "squadlocker" -> itemName = TeamMenuItemClicked.ItemName.TEAM_STORE
            "tracking_list" -> itemName = TeamMenuItemClicked.ItemName.TRACKING
            "tracking_by_member" -> itemName = TeamMenuItemClicked.ItemName.TRACKING
            "statistics" -> itemName = TeamMenuItemClicked.ItemName.STATISTICS
            "upsell" ->
                // we have multiple upsell destinations, so we need to check rowFeatureType here
                itemName = if (item.rowFeatureType == UpsellCarouselParameters.STATISTICS) {
                    // Upsell rows are told apart only by rowFeatureType, and any other type leaves
                    // the name null.
                    TeamMenuItemClicked.ItemName.STATISTICS
                } else if (item.rowFeatureType == UpsellCarouselParameters.FILES) {
                    TeamMenuItemClicked.ItemName.FILES
                } else if (item.rowFeatureType == UpsellCarouselParameters.PHOTOS_AND_FILES) {
                    // The combined photos-and-files upsell is reported as PHOTOS.
                    TeamMenuItemClicked.ItemName.PHOTOS
                } else {
                    null
                }
            "team_media_groups" ->
                // photos and files share this destination, so we need to check the is_photos parameter
                itemName = (item.destination as? DeeplinkDestination)
                    ?.let {
                        // A link ending in ?is_photos=true reports PHOTOS, while a missing
                        // parameter or any other value reports FILES. A destination that is not a
                        // DeeplinkDestination gives null.
                        if (it.link.getQueryParameter("is_photos") == "true") {
                            TeamMenuItemClicked.ItemName.PHOTOS
                        } else {
                            TeamMenuItemClicked.ItemName.FILES
                        }
                    }
        }

        itemName?.let {
            // Only this path sends a generic click event, one per tap.
            cyraTiaAnalytics.track(TeamMenuItemClicked(it))
        }
    }
}
