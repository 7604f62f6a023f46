/*
 * Renders a team's content library screen. It has a top app bar with the user's avatar and two
 * team actions, and a pull-to-refresh body that shows a spinner, an error view with a retry
 * button, or the loaded layout group. ContentLibraryViewModel exposes the app bar, library and
 * refresh state as flows; Screen collects them and sends tab clicks, refreshes and retries back to
 * it. Router handles every navigation, and an analytics event is tracked next to most user
 * actions. A preselected tab id is passed to the view model once and then cleared on
 * TeamViewModel.
 */
package com.cyratia.cyratia.features.contentlibrary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyratia.android.mojito.library.data.result.error.ProblemDetailsError
import com.cyratia.android.mojito.library.feature.contentlibrary.ContentLibraryComponent
import com.cyratia.android.mojito.library.ui.GenericErrorDialog
import com.cyratia.android.mojito.library.ui.toDialog
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.LibraryComponentInteracted
import com.cyratia.cyratia.analytics.ampli.LibraryContentItemClicked
import com.cyratia.cyratia.analytics.ampli.LibraryContentTabClicked
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.analytics.utils.toAmpliComponentInteractedComponentType
import com.cyratia.cyratia.analytics.utils.toAmpliItemClickedComponentType
import com.cyratia.cyratia.analytics.utils.toAmpliItemClickedContentType
import com.cyratia.cyratia.base.compose.effect.ScreenViewEffect
import com.cyratia.cyratia.base.compose.util.topFragmentIs
import com.cyratia.cyratia.base.navigation.contentLibraryItem
import com.cyratia.cyratia.base.navigation.contentLibraryList
import com.cyratia.cyratia.base.navigation.teamList
import com.cyratia.cyratia.base.navigation.teamMenu
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.navigation.NavigationAnimations
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.component.Action
import com.cyratia.ui.component.Avatar
import com.cyratia.ui.component.ContextualTopAppBar
import com.cyratia.ui.component.NavigationIconType
import com.cyratia.ui.theme.AppTheme
import com.cyratia.ui.theme.Spacing
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Holds the screen entry point and its private helpers; it keeps no state of its own, so all
 * screen state lives in the view models passed in or created here.
 */
object ContentLibrary {

    /**
     * These ids link getPrimaryActions to the when block in onActionClick. Both places must use
     * the same value, or a tap on the action does nothing.
     */
    private const val ACTION_SELECT_TEAM = "action_select_team"
    private const val ACTION_TEAM_MENU = "action_team_menu"

    /**
     * Needs a ViewModelStoreOwner in composition. preselectedTabId may be null, and then no tab is
     * forced. teamViewModel is only used to clear the preselected discover tab once it has been
     * applied.
     */
    @Composable
    fun Screen(
        router: Router,
        onAccount: () -> Unit,
        snackbarHostState: SnackbarHostState,
        preselectedTabId: String?,
        teamViewModel: TeamViewModel
    ) {

        // The owner scopes ContentLibraryViewModel, so recompositions under the same owner get the
        // same view model instance.
        val owner = LocalViewModelStoreOwner.current
        // Fails fast with an IllegalStateException carrying this message, instead of creating a
        // view model with no store to keep it in.
        checkNotNull(owner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }

        // Owners with a default factory pass their own creation extras so that factory can read
        // what the owner supplies. Any other owner gets empty extras.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // The owner and extras are passed explicitly, so the view model comes from the same store
        // and extras that were checked above.
        val viewModel = viewModel<ContentLibraryViewModel>(
            viewModelStoreOwner = owner,
            extras = extras
        )
        // Remembered across recompositions, so every callback below tracks through the same
        // analytics instance.
        val analytics = CyraTiaAnalytics.rememberCyraTiaAnalytics()
        // The effect is keyed on whether the top fragment is "team_home". Its block records the
        // screen view and refreshes the layout.
        ScreenViewEffect(router.topFragmentIs("team_home")) {
            analytics.track(ScreenViewed(ScreenViewed.ScreenName.CONTENT))
            analytics.trackNonStandardEvent(CyraTiaAnalytics.NonStandardEvent.ContentLibraryViewed)
            // Marks the discover content as viewed before the layout refresh starts, so the
            // refresh runs after the timestamp has been set.
            viewModel.setDiscoverContentLastViewed()
            // Reloads the current layout each time the effect fires, so content changed elsewhere
            // shows up on return to the screen.
            viewModel.refreshCurrentLayout()
        }

        // Reading .value from collectAsState recomposes the screen on each new emission of the app
        // bar state.
        val appBarState = viewModel.appBarState.collectAsState().value
        // The library state picks which branch the body renders: Error, Loading or Loaded.
        val libraryState = viewModel.libraryState.collectAsState().value
        // Keyed on Unit, so this runs once each time the screen enters composition. A later change
        // to preselectedTabId while the screen stays composed is not picked up.
        LaunchedEffect(Unit) {
            // A null id skips both calls, so TeamViewModel's preselection is only cleared when a
            // tab was actually applied.
            preselectedTabId?.let {
                // The tab is handed to the library view model first and then cleared on
                // TeamViewModel, so it is not applied again the next time the screen is composed.
                viewModel.setPreselectedTabId(it)
                teamViewModel.setPreselectedDiscoverTab(null)
            }
        }
        // Drives the pull-to-refresh spinner only. The full-screen Loading state is a separate
        // signal in libraryState.
        val isPullRefreshing = viewModel.isPullRefreshing.collectAsState().value
        // The same state object is given to both the box and its indicator, so the indicator
        // follows the gesture the box detects.
        val state = rememberPullToRefreshState()

        // Everything inside picks up the app theme; the flow collection above happens outside it.
        AppTheme {
            // The title falls back to the loading string while appBarState.title is null. The
            // avatar opens the account callback and the two actions open modal team screens.
            Scaffold(
                topBar = {
                    val title = appBarState.title ?: stringResource(id = R.string.global_loading)
                    ContextualTopAppBar(
                        title = title,
                        navigationIconType = NavigationIconType.CUSTOM,
                        customNavigationIcon = {
                            Avatar(
                                modifier = Modifier.padding(horizontal = Spacing.spacing1),
                                imageUrl = appBarState.userImageUrl,
                                initials = appBarState.userInitials,
                                onClick = onAccount
                            )
                        },
                        primaryActions = getPrimaryActions(),
                        onActionClick = { actionId ->
                            when (actionId) {
                                // Opens the team list with modal animations, on top of the current
                                // screen.
                                ACTION_SELECT_TEAM ->
                                    router.navigateTo(
                                        teamList(),
                                        NavigationAnimations.modalAnimations
                                    )

                                // Opens the team menu with the same modal animations as the team
                                // list.
                                ACTION_TEAM_MENU ->
                                    router.navigateTo(
                                        teamMenu(),
                                        NavigationAnimations.modalAnimations
                                    )
                            }
                        }
                    )
                },
                snackbarHost = {
                    SnackbarHost(snackbarHostState)
                },
                content = { innerPadding ->
                    PullToRefreshBox(
                        isRefreshing = isPullRefreshing,
                        onRefresh = {
                            viewModel.loadLayoutGroup(true)
                        },
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(innerPadding),
                        state = state,
                        indicator = {
                            PullToRefreshDefaults.Indicator(
                                state = state,
                                isRefreshing = isPullRefreshing,
                                modifier = Modifier.align(Alignment.TopCenter)
                            )
                        },
                        content = {
                            when (val currentState = libraryState) {
                                is ContentLibraryState.Error -> {
                                    // The retry calls loadLayoutGroup with its default argument,
                                    // while pull-to-refresh passes true. The two paths may
                                    // therefore load differently.
                                    TryAgain(
                                        e = currentState.problemDetailsError,
                                        function = {
                                            viewModel.loadLayoutGroup()
                                        }
                                    )
                                }

                                // A centered spinner replaces the body only while the whole layout
                                // is loading; pull-to-refresh uses its own indicator.
                                ContentLibraryState.Loading ->
                                    CircularProgressIndicator(
                                        modifier = Modifier.align(Alignment.Center)
                                    )

                                is ContentLibraryState.Loaded ->
                                    ContentLibraryComponent.Render(
                                        group = currentState.group,
                                        useCardB = currentState.useCardB,
                                        onTabClick = { tabId ->
                                            viewModel.onTabClick(tabId)
                                            val index =
                                                currentState.group.tabs.indexOfFirst { it.id == tabId }
                                            val currentTab =
                                                currentState.group.tabs.first { it.id == tabId }
                                            analytics.track(
                                                LibraryContentTabClicked(
                                                    layoutIndex = index.toDouble(),
                                                    layoutTitle = currentTab.title
                                                )
                                            )
                                        },
                                        onShowAll = { componentId ->
                                            currentState.group.layout?.id?.let { layoutId ->
                                                router.navigateTo(
                                                    contentLibraryList(
                                                        layoutId,
                                                        componentId
                                                    ),
                                                    NavigationAnimations.standardAnimations
                                                )
                                            }

                                            currentState.group.layout?.components
                                                ?.find { it.id == componentId }
                                                ?.let {
                                                    // Tracked only when the component id is found in the
                                                    // current layout. Navigation above runs on its own
                                                    // and only needs a layout id, so either one can
                                                    // happen without the other.
                                                    analytics.track(
                                                        LibraryComponentInteracted(
                                                            action = LibraryComponentInteracted.Action.SEE_ALL_TAPPED,
                                                            componentTitle = it.title,
                                                            componentType =
                                                                it.type
                                                                    .toAmpliComponentInteractedComponentType(),
                                                            layoutTitle = it.layoutTitle
                                                        )
                                                    )
                                                }
                                        },
                                        onShowDetail = { componentId, itemId ->
                                            router.navigateTo(
                                                contentLibraryItem(itemId),
                                                NavigationAnimations.standardAnimations
                                            )

                                            currentState.group.layout?.components?.find { it.id == componentId }
                                                ?.let { component ->
                                                    component.items.find { it.id == itemId }
                                                        ?.let {
                                                            // Tracked only when both the component and the item
                                                            // are found in the current layout. Navigation to the
                                                            // item detail happens before the lookup and does not
                                                            // depend on it.
                                                            analytics.track(
                                                                LibraryContentItemClicked(
                                                                    componentTitle = component.title,
                                                                    componentType = component.type.toAmpliItemClickedComponentType(),
                                                                    contentId = it.id,
                                                                    contentTitle = it.title,
                                                                    contentType = it.analyticsContentType.toAmpliItemClickedContentType(),
                                                                    isPremium = it.isPremiumContent,
                                                                    layoutTitle = component.layoutTitle,
                                                                    partnerProvider = it.analyticsPartnerProvider
                                                                )
                                                            )
                                                        }

                                                }
                                        },
                                        onCarouselScrolled = { componentId ->
                                            currentState.group.layout?.components?.find { it.id == componentId }
                                                ?.let {
                                                    // A carousel scroll only records analytics; it does
                                                    // not navigate or change view model state.
                                                    analytics.track(
                                                        LibraryComponentInteracted(
                                                            action = LibraryComponentInteracted.Action.CAROUSEL_SCROLLED,
                                                            componentTitle = it.title,
                                                            componentType =
                                                                it.type
                                                                    .toAmpliComponentInteractedComponentType(),
                                                            layoutTitle = it.layoutTitle
                                                        )
                                                    )
                                                }
                                        }
                                    )
                            }
                        }
                    )
                }
            )
        }
    }

    /**
     * Shows an error dialog and, behind it, an inline message with a retry button, so the user can
     * still retry after the dialog is gone.
     */
    @Suppress("MagicNumber")
    @Composable
    private fun TryAgain(e: ProblemDetailsError?, function: () -> Unit) {
        // A null error has no problem details, so the generic dialog is shown. Otherwise the error
        // builds its own dialog through toDialog.
        if (e == null) {
            GenericErrorDialog()
        } else {
            e.toDialog()
        }
        // The vertical scroll keeps the error content inside a scrollable container that fills the
        // pull-to-refresh box.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(Spacing.spacing2)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(
                Spacing.spacing1,
                Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The message is centered and uses the muted onSurfaceVariant color, so it reads as
            // secondary to the retry button.
            Text(
                text = stringResource(id = R.string.content_library_error_message),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
            // Tapping the button calls the supplied function, which the caller wires to
            // loadLayoutGroup().
            TextButton(
                onClick = { function() }
            ) {
                // The button label comes from a string resource, so it follows the device locale.
                Text(text = stringResource(id = R.string.try_again_button_title))
            }
        }
    }

    /**
     * It must be composable because stringResource needs composition. Both action ids come from
     * the constants above, and the list is made immutable before it is passed to the top app bar.
     */
    @Composable
    private fun getPrimaryActions(): ImmutableList<Action> =
        listOf(
            Action(
                id = ACTION_SELECT_TEAM,
                name = stringResource(R.string.messages_action_select_team),
                iconDrawableResourceId = R.drawable.ic_expand_more_rounded_24
            ),
            Action(
                id = ACTION_TEAM_MENU,
                name = stringResource(R.string.messages_action_team_menu),
                iconDrawableResourceId = R.drawable.ic_more_vert_rounded_fill0_wght400_grad0_opsz24
            )
        ).toImmutableList()
}
