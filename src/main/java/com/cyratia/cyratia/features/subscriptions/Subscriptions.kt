/*
 * Shows the subscriptions screen. The screen reads one load state from SubscriptionsViewModel and
 * draws a spinner, the content, or an error dialog from it. In the content, the first entry
 * depends on the subscription manager's state, either a link to manage the subscription or an
 * offer to get CyraTia Plus. Below it is a restore-purchases button or spinner, plus success and
 * error dialogs driven by restorePurchasesState. Every user action goes to the view model or to
 * the router, and the screen-view analytics event depends on the router's top fragment being
 * "subscriptions".
 */
package com.cyratia.cyratia.features.subscriptions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyratia.android.mojito.library.ui.GenericErrorDialog
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.base.compose.effect.ScreenViewEffect
import com.cyratia.cyratia.base.compose.util.topFragmentIs
import com.cyratia.cyratia.base.navigation.browser
import com.cyratia.cyratia.navigation.NavigationAnimations
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.subscription.SubscriptionManager.SubscriptionState
import com.cyratia.ui.component.AppBar
import com.cyratia.ui.component.AppText
import com.cyratia.ui.component.IconWithBadgeListItem
import com.cyratia.ui.theme.AppTheme
import com.cyratia.ui.theme.Padding

object Subscriptions {
    /**
     * The opt-in covers the experimental Material 3 app bar scroll behaviour created below and
     * passed to AppBar.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Screen(router: Router) {
        val analytics: CyraTiaAnalytics = CyraTiaAnalytics.rememberCyraTiaAnalytics()
        // The router check becomes isViewed, and the tracking lambda is handed over unchanged, so
        // ScreenViewEffect alone decides when the SUBSCRIPTIONS screen view is sent.
        ScreenViewEffect(
            isViewed = router.topFragmentIs("subscriptions"),
            onViewed = { analytics.track(ScreenViewed(ScreenViewed.ScreenName.SUBSCRIPTIONS)) }
        )
        // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so
        // recompositions and configuration changes reuse the same view model and its state.
        val viewModel = viewModel<SubscriptionsViewModel>()
        // uiState is collected with collectAsState, which keeps collecting whatever the lifecycle
        // state is, while the three flows below pause collection when the lifecycle drops below
        // STARTED.
        val uiState by viewModel.uiState.collectAsState()
        // Subscription state and the management URI come straight from the manager exposed by the
        // view model, not from uiState, so they can change while uiState stays Success.
        val subscriptionState by viewModel.subscriptionManager.subscriptionState.collectAsStateWithLifecycle()
        val subscriptionManagementUri by viewModel.subscriptionManager.subscriptionManagementUri.collectAsStateWithLifecycle()
        val restorePurchasesState by viewModel.restorePurchasesState.collectAsStateWithLifecycle()
        // The pinned behaviour keeps the app bar in place. Its nestedScrollConnection is attached
        // to the Scaffold below, so content scrolling still reaches the bar.
        val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

        AppTheme {
            Scaffold(
                modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
                topBar = {
                    AppBar(
                        title = stringResource(R.string.subscriptions_title),
                        navIcon = Icons.Filled.Close,
                        onNavigation = router::back,
                        scrollBehavior = scrollBehavior
                    )
                },
                content = { innerPadding ->
                    Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
                        // Loading shows a centred spinner, Success shows the content column, and
                        // Error shows a dialog whose dismissal leaves the screen.
                        when (uiState) {
                            is SubscriptionsState.Loading -> {
                                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                            }
                            is SubscriptionsState.Success -> {
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // Subscribed and SubscribedLegacy share one branch, so both
                                    // kinds of subscriber get the same management entry.
                                    when (subscriptionState) {
                                        is SubscriptionState.Subscribed,
                                        is SubscriptionState.SubscribedLegacy -> {
                                            // The entry appears only when a management URI is
                                            // present, so a subscriber with a null URI sees no
                                            // entry at all. The URI's string form becomes a
                                            // browser destination opened with the modal
                                            // animations.
                                            subscriptionManagementUri?.toString()?.let {
                                                IconWithBadgeListItem(
                                                    title = stringResource(R.string.subscriptions_manage_ts_plus_subscription),
                                                    onClick = {
                                                        router.navigateTo(
                                                            browser(it),
                                                            NavigationAnimations.modalAnimations
                                                        )
                                                    }
                                                )
                                            }
                                        }
                                        // Non-subscribers get the CyraTia Plus entry. The click
                                        // is handled entirely by the view model.
                                        SubscriptionState.NotSubscribed -> {
                                            IconWithBadgeListItem(
                                                title = stringResource(R.string.subscriptions_ts_plus),
                                                onClick = viewModel::onGetCyraTiaPlusClicked,
                                            )
                                        }
                                        // While the state is Unknown, no entry is drawn, but the
                                        // spacer and the restore control below still appear.
                                        SubscriptionState.Unknown -> { }
                                    }
                                    // An otherwise empty spacer with top padding gives a
                                    // small-medium gap between the entry and the restore control.
                                    Spacer(
                                        modifier = Modifier.padding(top = Padding.smallMedium)
                                    )
                                    // While a restore is running, a spinner takes the button's
                                    // place, so a second restore cannot be started from here until
                                    // isLoading turns false.
                                    if (restorePurchasesState.isLoading) {
                                        CircularProgressIndicator()
                                    } else {
                                        // The outcome of restorePurchases reaches the screen only
                                        // through restorePurchasesState, whose isLoading and
                                        // dialog flags drive the spinner and the two dialogs.
                                        TextButton(
                                            onClick = { viewModel.restorePurchases() },
                                            content = {
                                                AppText(
                                                    stringResource(R.string.subscriptions_restore_purchases),
                                                    color = MaterialTheme.colorScheme.primary,
                                                    style = MaterialTheme.typography.bodyLarge
                                                )
                                            }
                                        )
                                    }
                                    // The dialog is shown only while showErrorDialog is true, so
                                    // it disappears only when restorePurchasesState changes. The
                                    // OK button and an outside tap or back press both call the
                                    // same dismiss method.
                                    if (restorePurchasesState.showErrorDialog) {
                                        AlertDialog(
                                            onDismissRequest = viewModel::dismissRestorePurchasesErrorDialog,
                                            confirmButton = {
                                                TextButton(
                                                    onClick = viewModel::dismissRestorePurchasesErrorDialog,
                                                    content = { AppText(stringResource(R.string.alert_dialog_button_ok)) }
                                                )
                                            },
                                            title = {
                                                AppText(stringResource(R.string.subscriptions_purchase_restore_error_title))
                                            },
                                            text = {
                                                AppText(stringResource(R.string.subscriptions_purchase_restore_error_body))
                                            }
                                        )
                                    }
                                    // The success dialog follows its own flag independently of the
                                    // error dialog, so if both flags were true both dialogs would
                                    // be composed at once.
                                    if (restorePurchasesState.showSuccessDialog) {
                                        AlertDialog(
                                            onDismissRequest = viewModel::dismissRestorePurchasesSuccessDialog,
                                            confirmButton = {
                                                TextButton(
                                                    onClick = viewModel::dismissRestorePurchasesSuccessDialog,
                                                    content = { AppText(stringResource(R.string.alert_dialog_button_ok)) }
                                                )
                                            },
                                            title = {
                                                AppText(stringResource(R.string.subscriptions_purchase_restore_success_title))
                                            },
                                            text = {
                                                AppText(stringResource(R.string.subscriptions_purchase_restore_success_body))
                                            }
                                        )
                                    }
                                }
                            }
                            // Error is matched by equality rather than by type, unlike the other
                            // two branches. Dismissing the generic dialog calls router.back and
                            // closes the screen instead of retrying.
                            SubscriptionsState.Error -> GenericErrorDialog(onDismiss = router::back)
                        }
                    }
                }
            )
        }
    }
}
