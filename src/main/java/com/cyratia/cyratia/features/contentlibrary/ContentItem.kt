/*
 * Shows one content-library item and switches between a loading spinner, the rendered item details
 * and error handling, depending on the state the view model emits. While loaded, the screen
 * records an analytics event on entry and on each link click, video interaction and consumption
 * report from the details component. A premium-access error registers a paywall event whose unlock
 * callback reloads the content, up to a capped number of times, and shows a locked screen. Any
 * other error shows a dialog whose dismissal navigates back through the router.
 */
package com.cyratia.cyratia.features.contentlibrary

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch

import com.cyratia.android.mojito.library.data.result.error.ProblemDetailsError
import com.cyratia.android.mojito.library.feature.contentlibrary.ContentLibraryItemDetailsComponent
import com.cyratia.android.mojito.library.ui.GenericErrorDialog
import com.cyratia.android.mojito.library.ui.toDialog
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.LibraryContentConsumed
import com.cyratia.cyratia.analytics.ampli.LibraryContentItemViewed
import com.cyratia.cyratia.analytics.ampli.LibraryContentLinkClicked
import com.cyratia.cyratia.analytics.ampli.LibraryContentVideoInteracted
import com.cyratia.cyratia.analytics.utils.getAmpliContentConsumedContentType
import com.cyratia.cyratia.analytics.utils.getAmpliLinkClickedContentType
import com.cyratia.cyratia.analytics.utils.getAmpliVideoInteractedContentType
import com.cyratia.cyratia.analytics.utils.toAmpliVideoInteractedAction
import com.cyratia.cyratia.base.navigation.AppDeeplinkResolver
import com.cyratia.cyratia.base.navigation.contentLibraryItem
import com.cyratia.cyratia.base.navigation.postAttachment
import com.cyratia.cyratia.lumberjack.Lumberjack
import com.cyratia.cyratia.navigation.NavigationAnimations
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.paywall.PaywallManager
import com.cyratia.ui.theme.AppTheme
import com.cyratia.ui.theme.Spacing

/**
 * Groups the screen composable, its locked-content fallback and the paywall registration limit
 * under one name.
 */
object ContentItem {
    /**
     * With the value 3, the counter takes the values 0, 1 and 2 on the first three premium-access
     * errors, and each of those registers a paywall event. On the fourth error the counter is 3,
     * so the code logs and navigates back instead.
     */
    private const val MAXIMUM_REGISTER_PAYWALL_EVENT_COUNT = 3

    @Composable
    fun Screen(
        router: Router,
        paywallManager: PaywallManager,
    ) {
        // Uses the nearest ViewModelStoreOwner, so the same view model instance and its loaded
        // state survive recomposition.
        val viewModel = viewModel<ContentItemViewModel>()
        val analytics = CyraTiaAnalytics.rememberCyraTiaAnalytics()
        val appDeeplinkResolver = AppDeeplinkResolver.rememberAppDeeplinkResolver()
        val scope = rememberCoroutineScope()
        // Each new value emitted by the item state recomposes the screen and can switch which
        // branch of the `when` below is shown.
        val state by viewModel.itemState.collectAsState()

        // How many times a paywall event was registered for a
        // [ProblemDetailsError.Content.AccessPremiumContent] error. It is capped at
        // [MAXIMUM_REGISTER_PAYWALL_EVENT_COUNT] so the paywall is not triggered endlessly.
        val registerPaywallEventCount = remember { mutableIntStateOf(0) }

        AppTheme {
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.background),
            ) {
                // Only one branch is in composition at a time. Moving to another state removes the
                // current branch's effects and remembered values, but not
                // `registerPaywallEventCount`, which is held at the screen level.
                when (state) {
                    ContentItemState.Loading -> {
                        CircularProgressIndicator(Modifier.align(Alignment.Center))
                    }
                    is ContentItemState.Loaded -> {
                        // `state` is a delegated property, so Kotlin cannot smart-cast it after
                        // the `is` check and an explicit cast is needed.
                        val loaded = state as ContentItemState.Loaded
                        val item = loaded.item

                        // The constant key means the view event fires once each time the Loaded
                        // branch enters composition. A new Loaded value that keeps this branch on
                        // screen does not fire it again, while leaving to Loading or Error and
                        // coming back does.
                        LaunchedEffect(true) {
                            analytics.track(
                                LibraryContentItemViewed(
                                    contentId = item.id,
                                    contentTitle = item.title,
                                    contentType = loaded.analyticsContentType,
                                    isPremium = loaded.item.isPremiumContent,
                                    libraryContentItemViewSource = viewModel.analyticsViewSource,
                                    partnerProvider = loaded.analyticsPartnerProvider,
                                ),
                            )
                        }

                        // The details component owns the rendering and reports user actions back
                        // through these callbacks. Each callback captures `item` from the current
                        // Loaded state for its analytics fields.
                        ContentLibraryItemDetailsComponent.Render(
                            itemDetails = item,
                            onLinkClick = { link ->
                                scope.launch { appDeeplinkResolver.navigateToLink(router, link) }
                                analytics.track(
                                    LibraryContentLinkClicked(
                                        contentId = item.id,
                                        contentTitle = item.title,
                                        contentType = item.getAmpliLinkClickedContentType(),
                                        url = link,
                                    ),
                                )
                            },
                            userId = viewModel.userUuid,
                            muxDataSdkEnvKey = viewModel.muxDataSdkEnvKey,
                            modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
                            onPostAttachmentClick = { attachment ->
                                router.navigateTo(
                                    postAttachment(attachment.url),
                                    NavigationAnimations.standardAnimations,
                                )
                            },
                            onPracticePlanDrillClick = { drill ->
                                router.navigateTo(
                                    contentLibraryItem(
                                        contentItemId = drill.itemId,
                                        analyticsViewSource = LibraryContentItemViewed.LibraryContentItemViewSource.PRACTICE_PLAN,
                                    ),
                                    NavigationAnimations.standardAnimations,
                                )
                            },
                            onVideoInteraction = { event ->
                                event.toAmpliVideoInteractedAction()?.let { action ->
                                    analytics.track(
                                        LibraryContentVideoInteracted(
                                            action = action,
                                            contentId = item.id,
                                            contentTitle = item.title,
                                            contentType = item.getAmpliVideoInteractedContentType(),
                                        ),
                                    )
                                }
                            },
                            onContentConsumed = { interval ->
                                analytics.track(
                                    LibraryContentConsumed(
                                        contentId = item.id,
                                        contentTitle = item.title,
                                        contentType = item.getAmpliContentConsumedContentType(),
                                        estimatedReadTime = item.estimatedReadTime,
                                        isPremium = item.isPremiumContent,
                                        percentScrolled = interval,
                                    ),
                                )
                            },
                            onBack = router::back,
                        )
                    }
                    is ContentItemState.Error -> {
                        // The same explicit cast is needed here because of the delegated `state`.
                        val error = (state as ContentItemState.Error).problemDetailsError

                        when (error) {
                            // Premium content: register a paywall event for the error's
                            // entitlement IDs and show the locked screen.
                            is ProblemDetailsError.Content.AccessPremiumContent -> {
                                // Runs once per entry into this branch. Each reload that ends in
                                // the same error re-enters it, and this is what the counter
                                // limits.
                                LaunchedEffect(true) {
                                    if (registerPaywallEventCount.intValue < MAXIMUM_REGISTER_PAYWALL_EVENT_COUNT) {
                                        // The entitlement IDs come from the error and are
                                        // deduplicated into a set. The `feature` callback reloads
                                        // the content, so when the paywall manager invokes it the
                                        // state goes back through loading.
                                        paywallManager.registerEvent(
                                            event = PaywallManager.Events.PremiumContentAccessed(),
                                            activeEntitlementIds = error.entitlementIds.toSet(),
                                            feature = {
                                                viewModel.loadContent()
                                            },
                                        )

                                        // The counter is increased only after a registration, so
                                        // the log-and-back path leaves it at the limit.
                                        registerPaywallEventCount.intValue += 1
                                    } else {
                                        // Past the limit, no paywall is offered; the screen logs
                                        // the condition and leaves.
                                        Lumberjack().log(
                                            "The maximum number of paywall event registrations has been exceeded.",
                                        )

                                        router.back()
                                    }
                                }

                                // The locked screen is shown whether or not a paywall event was
                                // registered, and it stays behind any paywall until the state
                                // changes.
                                LockedContent(
                                    title = error.title,
                                    message = error.detail,
                                    onBackClick = router::back,
                                )
                            }
                            // A missing problem detail still gets a dialog, and its dismissal
                            // leaves the screen.
                            null -> GenericErrorDialog(onDismiss = router::back)
                            else -> error.toDialog(
                                onDismissRequest = router::back,
                                onConfirmClick = router::back,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Full-screen fallback for premium content the user cannot open. It shows the server-provided
     * title and detail between a lock icon and an illustration, and offers two ways back.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    internal fun LockedContent(
        title: String,
        message: String,
        onBackClick: () -> Unit,
    ) {
        // The pinned behaviour keeps the app bar in place. It is connected to the scaffold's
        // nested scroll so the bar can still react to the scrolling column.
        val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = onBackClick) {
                            // The back arrow in the top bar calls the same callback as the text
                            // button at the bottom.
                            Icon(
                                painter = painterResource(R.drawable.ic_arrow_back_wght400_grad0_opsz48),
                                contentDescription = "Back",
                            )
                        }
                    },
                    scrollBehavior = scrollBehavior,
                )
            },
            content = { padding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .padding(horizontal = Spacing.spacing4)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Decorative only: the null content description keeps accessibility services
                    // from announcing it.
                    Icon(
                        painter = painterResource(R.drawable.ic_lock_rounded_fill1_wght400_grad0_opsz40),
                        modifier = Modifier.size(40.dp),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.tertiary,
                    )

                    // The spacers use the theme's spacing steps rather than raw dp values, except
                    // for the fixed icon and image sizes.
                    Spacer(modifier = Modifier.height(Spacing.spacing3))

                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.headlineSmall,
                        textAlign = TextAlign.Center,
                    )

                    Spacer(modifier = Modifier.height(Spacing.spacing6))

                    // FillHeight scales the illustration to the fixed 180 dp height and lets its
                    // width follow its aspect ratio.
                    Image(
                        painter = painterResource(R.drawable.not_available_whistle),
                        contentDescription = null,
                        contentScale = ContentScale.FillHeight,
                        modifier = Modifier.height(180.dp),
                    )

                    Spacer(modifier = Modifier.height(Spacing.spacing6))

                    // Uses a lower-emphasis color than the title so the heading reads first.
                    Text(
                        text = message,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyLarge,
                        textAlign = TextAlign.Center,
                    )

                    Spacer(modifier = Modifier.height(Spacing.spacing6))

                    // Underlined text gives a second, in-content way back that matches the app bar
                    // arrow.
                    TextButton(onClick = onBackClick) {
                        Text(
                            text = "Back",
                            style =
                                MaterialTheme.typography.labelLarge.copy(
                                    textDecoration = TextDecoration.Underline,
                                ),
                            textAlign = TextAlign.Center,
                        )
                    }

                    // Trailing space keeps the button off the bottom edge when the column is
                    // scrolled to its end.
                    Spacer(modifier = Modifier.height(Spacing.spacing6))
                }
            },
        )
    }
}
