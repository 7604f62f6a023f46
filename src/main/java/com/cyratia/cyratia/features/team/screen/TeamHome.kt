/*
 * Builds the team home screen and the menus shown on it. Screen reads the overview view state from
 * TeamViewModel and, once that state is non-null, places the scaffold inside a modal bottom sheet
 * layout. The sheet content and the main content share one sheet state, one coroutine scope and
 * one view model, and the scaffold also gets the list state and pull-refresh state. One-shot
 * events in the view state lead to invoice creation, invoicing or an error toast, each paired with
 * the view model method that consumes it. The other members build action and menu lists gated by
 * flags, and send a home card click to analytics.
 */
package com.cyratia.cyratia.features.team.screen

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.HomeCardClicked
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.api.models.hoyle.HoyleObject
import com.cyratia.cyratia.base.compose.effect.ScreenViewEffect
import com.cyratia.cyratia.base.compose.effect.event.EventEffect
import com.cyratia.cyratia.base.compose.util.topFragmentIs
import com.cyratia.cyratia.base.navigation.AppDeeplinkResolver
import com.cyratia.cyratia.base.navigation.createInvoice
import com.cyratia.cyratia.base.navigation.teamInvoicing
import com.cyratia.cyratia.features.invoicing.models.CreateInvoiceParameters
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.component.Action
import com.cyratia.ui.model.MenuItem
import com.cyratia.ui.theme.Padding
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Holds the screen composable, navigation helpers, menu builders and the ids that tell menu
 * entries apart.
 */
object TeamHome {
    @Composable
    fun Screen(
        router: Router,
        onNavigationClick: () -> Unit = {},
        snackbarHostState: SnackbarHostState
    ) {
        val analytics = CyraTiaAnalytics.rememberCyraTiaAnalytics()
        val deeplinkResolver = AppDeeplinkResolver.rememberAppDeeplinkResolver()
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
        // recomposition keeps the same view model and its LiveData.
        val viewModel: TeamViewModel = viewModel()
        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )
        val listState = rememberLazyListState()
        // The refresh flag is local UI state. It turns true when the user pulls and turns false
        // only when the view model calls onComplete, so the indicator stays visible until then.
        val refreshing = remember { mutableStateOf(false) }
        val pullRefreshState = rememberPullRefreshState(
            refreshing = refreshing.value,
            onRefresh = {
                refreshing.value = true
                viewModel.refreshOverviewTabData(
                    onComplete = {
                        refreshing.value = false
                    }
                )
            }
        )
        val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
        // The string is resolved here because the Toast lambda below is not composable and cannot
        // call stringResource.
        val unknownError = stringResource(R.string.global_error_sorry_something_went_wrong)
        // The State object is passed to the scaffold without unwrapping, so the value is read
        // where it is used.
        val hasCompletedNps = viewModel.hasCompletedNpsSurveyLiveData.observeAsState()
        val currentIncidentUpdate by viewModel.incidentUpdateLiveData.observeAsState()
        // False when there is no incident update or its affectedComponents is null or empty; true
        // only when at least one component is listed.
        val hasAffectedComponents = !currentIncidentUpdate?.affectedComponents.isNullOrEmpty()

        // The HOME screen view is tracked through ScreenViewEffect on the result of topFragmentIs
        // for "team_home".
        router.topFragmentIs("team_home").ScreenViewEffect {
            analytics.track(ScreenViewed(ScreenViewed.ScreenName.HOME))
        }

        val viewState by viewModel.overviewViewStateLiveData.observeAsState()
        // Nothing is composed until the view state arrives; inside run, this@run refers to that
        // non-null state.
        viewState?.run {
            // Each event effect gets the view model method that consumes its event, so a handled
            // event is not acted on again.
            EventEffect(event = navigateToNewInvoiceEvent, onConsumed = viewModel::consumeNavigateToNewInvoice) {
                navigateToCreateInvoice(router, viewModel)
            }

            EventEffect(event = navigateToInvoicingEvent, onConsumed = viewModel::consumeNavigateToInvoicing) {
                navigateToInvoicing(router, viewModel)
            }

            EventEffect(event = displayNewInvoiceError, onConsumed = viewModel::consumeNewInvoiceError) {
                Toast.makeText(context, unknownError, Toast.LENGTH_SHORT).show()
            }

            // The sheet content and the scaffold get the same bottomSheetState and scope, so the
            // scaffold can open the sheet and the sheet can close itself.
            ModalBottomSheetLayout(
                sheetState = bottomSheetState,
                sheetShape = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                ),
                sheetBackgroundColor = Color.White,
                sheetContent = {
                    ScreenSheetContent(
                        vm = viewModel,
                        state = this@run,
                        router = router,
                        coroutineScope = scope,
                        sheetState = bottomSheetState
                    )
                },
                content = {
                    TeamHomeScreenScaffold(
                        scrollBehavior = scrollBehavior,
                        state = this@run,
                        router = router,
                        onAccount = onNavigationClick,
                        snackbarHostState = snackbarHostState,
                        cyraTiaAnalytics = analytics,
                        model = viewModel,
                        scope = scope,
                        sheetState = bottomSheetState,
                        pullRefreshState = pullRefreshState,
                        listState = listState,
                        shouldShowOutageBanner = hasAffectedComponents,
                        shouldDismissNpsSurvey = hasCompletedNps,
                        resolver = deeplinkResolver,
                        context = context,
                        isRefreshing = refreshing
                    )
                }
            )
        }
    }

    /**
     * teamId and roleId are read from the view model when the event fires, not when the screen is
     * first composed.
     */
    internal fun navigateToCreateInvoice(router: Router, viewModel: TeamViewModel) {
        router.navigateTo(createInvoice(CreateInvoiceParameters(teamId = viewModel.teamId, roleId = viewModel.roleId)))
    }

    internal fun navigateToInvoicing(router: Router, viewModel: TeamViewModel) {
        // The two fixed boolean flags are passed by position to teamInvoicing for every navigation
        // from this screen.
        router.navigateTo(teamInvoicing(viewModel.teamId, viewModel.roleId, true, false))
    }

    @Composable
    fun EmptyHomeCardRow(
        onClick: () -> Unit
    ) {
        // The card fills the width with medium padding and forwards onClick as the retry action;
        // the test tag lets UI tests find the container.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Padding.medium),
            contentAlignment = Alignment.TopStart,
            content = {
                ElevatedCard(
                    modifier = Modifier.testTag("empty_hoyle_card_row_container"),
                    content = { EmptyHomeCardRowContent(onRetry = onClick) }
                )
            }
        )
    }

    /**
     * Always returns two actions, select team then team menu. It is composable because the names
     * come from stringResource.
     */
    @Composable
    fun getPrimaryActions(): ImmutableList<Action> {
        val actionList: MutableList<Action> = mutableListOf()
        actionList.add(
            element = Action(
                id = ACTION_SELECT_TEAM,
                iconDrawableResourceId = R.drawable.ic_expand_more_rounded_24,
                name = stringResource(R.string.messages_action_select_team)
            )
        )
        actionList.add(
            element = Action(
                id = ACTION_TEAM_MENU,
                iconDrawableResourceId = R.drawable.ic_more_vert_rounded_fill0_wght400_grad0_opsz24,
                name = stringResource(R.string.messages_action_team_menu)
            )
        )
        return actionList.toImmutableList()
    }

    /**
     * New team always comes first and new message is always added. New event, and new game when
     * there are no games, need canCreateEvent. Invoice needs canCreateEvent and canInvoice.
     * Example: canCreateEvent=true, hasGames=false, canInvoice=true gives five items: team, game,
     * event, message, invoice. canCreateEvent=false gives only team and message, whatever
     * canInvoice is.
     */
    @Composable
    fun fabMenuItems(
        canCreateEvent: Boolean,
        hasGames: Boolean,
        canInvoice: Boolean,
    ): List<MenuItem> {
        val menuItemList: MutableList<MenuItem> = mutableListOf()

        // New team is always included in a FAB menu
        menuItemList.add(
            element = MenuItem(
                id = MENU_ITEM_NEW_TEAM,
                icon = ImageVector.vectorResource(R.drawable.ic_groups_rounded_outlined_24),
                text = stringResource(R.string.new_team)
            )
        )

        // New game is placed before new event when both appear.
        if (canCreateEvent) {
            if (!hasGames) {
                menuItemList.add(
                    element = MenuItem(
                        id = MENU_ITEM_NEW_GAME,
                        icon = ImageVector.vectorResource(R.drawable.ic_scoreboard_rounded_outlined_24),
                        text = stringResource(R.string.new_game)
                    )
                )
            }

            menuItemList.add(
                element = MenuItem(
                    id = MENU_ITEM_NEW_EVENT,
                    icon = ImageVector.vectorResource(R.drawable.ic_calendar_rounded_outlined_24),
                    text = stringResource(R.string.new_event)
                )
            )
        }

        menuItemList.add(
            element = MenuItem(
                id = MENU_ITEM_NEW_MESSAGE,
                icon = ImageVector.vectorResource(R.drawable.ic_chat_rounded_outlined_24),
                text = stringResource(R.string.new_message)
            )
        )

        // canInvoice alone is not enough; a user who cannot create events gets no invoice entry.
        if (canCreateEvent && canInvoice) {
            menuItemList.add(
                element = MenuItem(
                    id = MENU_ITEM_NEW_INVOICE,
                    icon = ImageVector.vectorResource(R.drawable.ic_paid_rounded_outlined_24),
                    text = stringResource(R.string.new_invoice)
                )
            )
        }

        return menuItemList
    }

    /**
     * Team chat appears only when teamChatId is non-null, new chat only when canCreateChat is
     * true, and new email is always added last. Example: teamChatId=null and canCreateChat=true
     * gives new chat then new email. Both off gives only new email.
     */
    @Composable
    fun bottomSheetMenuItems(
        teamChatId: String? = null,
        canCreateChat: Boolean,
    ): List<MenuItem> {
        val menuItemList: MutableList<MenuItem> = mutableListOf()

        if (teamChatId != null) {
            menuItemList.add(
                element = MenuItem(
                    id = MENU_ITEM_TEAM_CHAT,
                    icon = ImageVector.vectorResource(R.drawable.ic_chat_rounded_outlined_24),
                    text = stringResource(R.string.team_chat)
                )
            )
        }

        if (canCreateChat) {
            menuItemList.add(
                element = MenuItem(
                    id = MENU_ITEM_NEW_CHAT,
                    icon = ImageVector.vectorResource(R.drawable.ic_chat_rounded_outlined_24),
                    text = stringResource(R.string.new_chat)
                )
            )
        }

        menuItemList.add(
            element = MenuItem(
                id = MENU_ITEM_NEW_EMAIL,
                icon = ImageVector.vectorResource(R.drawable.ic_mail_rounded_outlined_24),
                text = stringResource(R.string.messages_new_email)
            )
        )

        return menuItemList
    }

    /**
     * Sends one HomeCardClicked event built from the card's id, title and type, its rankOrder as a
     * string, and the link the user followed.
     */
    fun trackHomeCardClicked(
        analytics: CyraTiaAnalytics,
        hoyleObject: HoyleObject,
        link: String
    ) {
        // rankOrder is turned into text because the event field takes a String.
        analytics.track(
            HomeCardClicked(
                hoyleCardId = hoyleObject.id,
                hoyleCardRank = hoyleObject.rankOrder.toString(),
                hoyleCardTitle = hoyleObject.title,
                hoyleCardType = hoyleObject.type,
                url = link
            )
        )
    }

    /**
     * Action ids are strings, unlike the integer menu item ids below.
     */
    private const val ACTION_SELECT_TEAM = "action_select_team"
    private const val ACTION_TEAM_MENU = "action_team_menu"
    /**
     * Menu item ids 0 to 7 are distinct, so a click handler can tell entries apart by id. Entries
     * are skipped by conditions, so an id does not match a list index.
     */
    private const val MENU_ITEM_NEW_TEAM = 0
    private const val MENU_ITEM_NEW_GAME = 1
    private const val MENU_ITEM_NEW_EVENT = 2
    private const val MENU_ITEM_NEW_MESSAGE = 3
    private const val MENU_ITEM_TEAM_CHAT = 4
    private const val MENU_ITEM_NEW_CHAT = 5
    private const val MENU_ITEM_NEW_EMAIL = 6
    private const val MENU_ITEM_NEW_INVOICE = 7
}
