/*
 * Builds the team schedule tab in Compose. Screen gathers the view model, analytics,
 * pull-to-refresh state and notification-permission state. It then waits for the first schedule
 * list state before handing all of them to ScheduleScreenContent inside AppTheme. The helper
 * functions supply the top-bar actions, a create menu whose entries depend on isGameDay, and the
 * month label for the first visible content row.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.base.compose.effect.ScreenViewEffect
import com.cyratia.cyratia.base.compose.util.topFragmentIs
import com.cyratia.cyratia.features.team.model.ScheduleItem
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.component.Action
import com.cyratia.ui.model.MenuItem
import com.cyratia.ui.theme.AppTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

object TeamSchedule {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Screen(router: Router, onAccount: () -> Unit, snackbarHostState: SnackbarHostState) {
        val analytics = CyraTiaAnalytics.rememberCyraTiaAnalytics()
        val context = LocalContext.current

        // viewModel returns the instance scoped to the current ViewModelStoreOwner, so the same
        // view model outlives recompositions and is the one passed down as vm.
        val teamViewModel = viewModel<TeamViewModel>()
        val coroutineScope = rememberCoroutineScope()
        val isRefreshing = remember { mutableStateOf(false) }
        // isRefreshing becomes true before refreshScheduleTabData is called and goes back to false
        // only in the callback given to it, so the indicator stays until the view model reports
        // completion.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing.value,
            onRefresh = { isRefreshing.value = true; teamViewModel.refreshScheduleTabData { isRefreshing.value = false } }
        )

        val isScreenViewed = router.topFragmentIs("team_home")
        ScreenViewEffect(isViewed = isScreenViewed) {
            analytics.track(ScreenViewed(ScreenViewed.ScreenName.SCHEDULE))
        }

        // Keyed on Unit, this effect is set up once and its onDispose runs only when Screen leaves
        // composition, disposing an AvailabilityDisposable built for the view model at that
        // moment.
        DisposableEffect(Unit) {
            onDispose {
                AvailabilityDisposable(teamViewModel).dispose()
            }
        }

        // The permission flag is read once when first remembered and read again on every
        // ON_RESUME, so a change made in system settings appears on return; the content receives
        // this MutableState itself, not a Boolean.
        val areNotificationsEnabled = remember {
            mutableStateOf(NotificationManagerCompat.from(context).areNotificationsEnabled())
        }
        var notificationsEnabled by areNotificationsEnabled
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        }

        // observeAsState gives null until the LiveData holds a value, and the early return then
        // draws nothing, although the effects above are already registered.
        val scheduleListViewState = teamViewModel.scheduleListViewStateLiveData
            .observeAsState()
            .value ?: return
        AppTheme {
            // The result of ScheduleScreenContent is itself invoked by the trailing (), so the
            // content is drawn inside AppTheme.
            ScheduleScreenContent(
                state = scheduleListViewState,
                router = router,
                onAccount = onAccount,
                snackbarHostState = snackbarHostState,
                vm = teamViewModel,
                context = context,
                pullRefreshState = pullRefreshState,
                notificationEnabled = areNotificationsEnabled,
                isRefreshing = isRefreshing,
            )()
        }
    }

    @Composable
    internal fun getPrimaryActions(): ImmutableList<Action> {
        // Select-team always comes before team-menu, and each Action carries one of the private id
        // constants declared at the end of the object.
        return buildList {
            add(
                Action(
                    id = ACTION_SELECT_TEAM,
                    name = stringResource(R.string.messages_action_select_team),
                    iconDrawableResourceId = R.drawable.ic_expand_more_rounded_24
                )
            )
            add(
                Action(
                    id = ACTION_TEAM_MENU,
                    name = stringResource(R.string.messages_action_team_menu),
                    iconDrawableResourceId = R.drawable.ic_more_vert_rounded_fill0_wght400_grad0_opsz24
                )
            )
        }.toImmutableList()
    }

    @Composable
    internal fun menuItems(isGameDay: Boolean): List<MenuItem> {
        return buildList {
            // With isGameDay false the menu is new game (id 0) then new event (id 1); with true
            // only new event remains, still id 1.
            if (!isGameDay) {
                add(
                    MenuItem(
                        id = MENU_ITEM_NEW_GAME,
                        text = stringResource(R.string.new_game),
                        icon = ImageVector.vectorResource(R.drawable.ic_scoreboard_rounded_outlined_24)
                    )
                )
            }
            add(
                MenuItem(
                    id = MENU_ITEM_NEW_EVENT,
                    text = stringResource(R.string.new_event),
                    icon = ImageVector.vectorResource(R.drawable.ic_calendar_rounded_outlined_24)
                )
            )
        }
    }

    // Month/year label of the first content row at or after the given index.
    internal fun getFilterSuffix(rows: List<ScheduleItem>, firstVisibleItemIndex: Int): String {
        // Rows that are empty, or an index out of range, including one reached by stepping past
        // the last row, yield an empty string.
        if (rows.isEmpty() || firstVisibleItemIndex < 0 || firstVisibleItemIndex >= rows.size) return ""
        val row = rows[firstVisibleItemIndex]
        // Rows that are not Content are skipped by recursing on the next index. For a non-Content
        // row followed by Content with month "March" and year 2024, index 0 gives "March 2024",
        // and a null year gives just "March".
        return when (row) {
            is ScheduleItem.Content -> {
                row.year?.let { "${row.month} $it" } ?: row.month
            }
            else -> getFilterSuffix(rows, firstVisibleItemIndex + 1)
        }
    }

    private const val MENU_ITEM_NEW_GAME: Int = 0
    private const val MENU_ITEM_NEW_EVENT: Int = 1
    private const val ACTION_SELECT_TEAM = "action_select_team"
    private const val ACTION_TEAM_MENU = "action_team_menu"

}
