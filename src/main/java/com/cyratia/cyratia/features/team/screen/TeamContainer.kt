/*
 * Builds the team screen shell. It turns the view model's LiveData and flows into Compose State,
 * keeps local flags for dialogs, the account drawer and the selected tab, and hands all of them as
 * State holders to TeamContainerNavigationDrawer, whose result is invoked at once. The other
 * functions are parts that shell uses: opening and closing the account drawer, the drawer's
 * content and rows, the notification-permission rationale sheet and settings dialog, and the
 * bottom navigation items. Popup state moves through the view model, so back presses and
 * permission results change it there and never locally.
 */
package com.cyratia.cyratia.features.team.screen

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.base.navigation.AccessRevokedData
import com.cyratia.cyratia.base.navigation.teamList
import com.cyratia.cyratia.core.models.snapi.AccountDeletionRequest
import com.cyratia.cyratia.features.team.state.ContainerState
import com.cyratia.cyratia.features.team.state.PopupState
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.component.Avatar
import com.cyratia.ui.component.Banner
import com.cyratia.ui.model.BannerSentiment
import com.cyratia.ui.model.NavItem
import com.cyratia.ui.theme.AppTheme
import com.cyratia.ui.theme.Padding
import com.cyratia.ui.theme.ViewSize
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

object TeamContainer {
    /**
     * These indices match the order in which navItems builds its five items: home, schedule,
     * roster, messages and discover. Reordering that list without renumbering these constants
     * would select the wrong tab.
     */
    const val NAV_INDEX_HOME = 0
    const val NAV_INDEX_SCHEDULE = 1
    const val NAV_INDEX_ROSTER = 2
    const val NAV_INDEX_MESSAGES = 3
    const val NAV_INDEX_DISCOVER = 4

    const val MENU_ITEM_SORT_FIRST_NAME = 0
    const val MENU_ITEM_SORT_LAST_NAME = 1
    const val MENU_ITEM_SORT_JERSEY_NUMBER = 2
    const val MENU_ITEM_SORT_POSITION = 3
    const val MENU_ITEM_SORT_GENDER = 4

    private fun navigatingToMessages(currentIndex: Int, selectedIndex: Int) =
        currentIndex != NAV_INDEX_MESSAGES && selectedIndex == NAV_INDEX_MESSAGES

    private fun navigatingAwayFromMessages(currentIndex: Int, selectedIndex: Int) =
        currentIndex == NAV_INDEX_MESSAGES && selectedIndex != NAV_INDEX_MESSAGES

    /**
     * Collects every stream as a State object and passes those objects down, not their values, so
     * the children read the latest value when they recompose. selectedIndex only seeds the saved
     * tab index. A later change to the argument is ignored, because rememberSaveable keeps its
     * value across recomposition and configuration change.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Screen(selectedIndex: Int, router: Router) {
        val viewModel: TeamViewModel = viewModel()
        val analytics = CyraTiaAnalytics.rememberCyraTiaAnalytics()
        // Until the LiveData first emits, an empty ContainerState() is used, so the first frames
        // render with its defaults.
        val containerState = viewModel.containerStateLiveData.observeAsState(ContainerState())
        val showTeamSessionRepositoryInitializationError = viewModel.showTeamSessionRepositoryInitializationError.collectAsStateWithLifecycle()

        // Without an initial value this starts as null, and the effect below treats null the same
        // as false, so no navigation happens before the view model reports.
        val accessRevoked = viewModel.accessRevokedLiveData.observeAsState()
        // This runs in an effect, so newRoot is called once each time the value changes to
        // true. The team name is null until the container state has been emitted.
        LaunchedEffect(accessRevoked.value) {
            if (accessRevoked.value == true) {
                // newRoot receives a team-list destination that carries the revoked flag and
                // whatever team name is current at that moment.
                router.newRoot(teamList(AccessRevokedData(true, containerState.value.teamName)))
            }
        }
        // PopupState.Init is the starting value until the view model emits its own popup state.
        val popupState = viewModel.popupStateLiveData.observeAsState(PopupState.Init)
        val preselectedDiscoverTabId = viewModel.preselectedDiscoverTabIdLiveData.observeAsState()
        // mutableIntStateOf stores an unboxed Int. rememberSaveable restores the selected tab
        // after rotation or process recreation.
        val selectedNavItemIndex = rememberSaveable { mutableIntStateOf(selectedIndex) }
        // With isPersistent set to true, the tooltip stays visible until it is dismissed and does
        // not time out.
        val tooltipState = rememberTooltipState(isPersistent = true)

        val snackbarHostState = remember { SnackbarHostState() }
        // These four flags use plain remember, unlike the tab index. An open dialog or a
        // delete-cancel flag is therefore lost on a configuration change.
        val showLeaveTeamDialog = remember { mutableStateOf(false) }
        val showSelectRoleDialog = remember { mutableStateOf(false) }
        val cancelDeleteAccountRequested = remember { mutableStateOf(false) }
        val deleteAccountCanceled = remember { mutableStateOf(false) }

        val accountDrawerState = rememberDrawerState(DrawerValue.Closed)

        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        // stringResource can only be called during composition, so both snackbar strings are
        // resolved here and passed down as plain Strings.
        val notificationPermissionDescription = stringResource(R.string.push_notifications_snackbar_description)
        val globalSettingsLabel = stringResource(R.string.global_settings)
        // The prompt is recorded whether or not the permission was granted. On denial the state
        // goes to Done first and then to the snackbar state.
        val notificationPermissionLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission(),
            onResult = { isGranted ->
                viewModel.setHasPromptedNotificationPermission()
                viewModel.moveToDonePopupState()

                if (!isGranted) {
                    viewModel.moveToNotificationPermissionSnackbarPopupState()
                }
            }
        )

        // drawerState.close() is a suspending animation, so it has to run in the composition's
        // coroutine scope. The handler only intercepts back while the drawer is open. Otherwise
        // back goes to the next handler or the activity.
        BackHandler(enabled = accountDrawerState.isOpen, onBack = { closeAccountDrawer(scope, accountDrawerState) })

        // This handler is registered after the drawer one. When both are enabled, the dispatcher
        // calls the most recently added handler, so the rationale wins.
        val notificationPermissionPopupIsActive = popupState.value == PopupState.NotificationPermissionRationale
        // A back press during the rationale only moves the popup state to Done.
        BackHandler(enabled = notificationPermissionPopupIsActive, onBack = {
            viewModel.moveToDonePopupState()
        })

        // AppTheme wraps the whole drawer tree, so the MaterialTheme colors and typography used in
        // the functions below come from it.
        AppTheme {
            // The constructor call builds the drawer from the state gathered above, and the
            // trailing () renders it. Every State holder is shared by reference, so the drawer and
            // this screen see the same values.
            TeamContainerNavigationDrawer(
                drawerState = accountDrawerState,
                showTeamSessionRepositoryInitializationError = showTeamSessionRepositoryInitializationError,
                vm = viewModel,
                coroutineScope = scope,
                router = router,
                cyraTiaAnalytics = analytics,
                containerState = containerState,
                cancelDeleteAccountRequested = cancelDeleteAccountRequested,
                deleteAccountCanceled = deleteAccountCanceled,
                showSelectRoleDialog = showSelectRoleDialog,
                showLeaveTeamDialog = showLeaveTeamDialog,
                context = context,
                tooltipState = tooltipState,
                selectedNavItemIndex = selectedNavItemIndex,
                snackbarHostState = snackbarHostState,
                preselectedDiscoverTabId = preselectedDiscoverTabId,
                popupState = popupState,
                notificationPermissionLauncher = notificationPermissionLauncher,
                notificationSnackbarDescription = notificationPermissionDescription,
                notificationSnackbarActionLabel = globalSettingsLabel,
            )()
        }
    }

    /**
     * The drawer stays closed while the team session could not be initialized.
     */
    internal fun openAccountDrawer(
        scope: CoroutineScope,
        showTeamSessionRepositoryInitializationError: State<Boolean>,
        drawerState: DrawerState,
    ) {
        // The error flag is read at call time, not captured when the lambda is created, so a tap
        // after the error appears does nothing.
        if (showTeamSessionRepositoryInitializationError.value) {
            return
        }
        // The open animation runs in the given scope. If that scope is cancelled mid-animation,
        // the drawer stops wherever it is.
        scope.launch { drawerState.open() }
    }

    /**
     * Unlike openAccountDrawer, closing has no guard, so a drawer can always be closed even after
     * the initialization error shows.
     */
    internal fun closeAccountDrawer(scope: CoroutineScope, drawerState: DrawerState) {
        scope.launch { drawerState.close() }
    }

    /**
     * Stateless: the caller supplies every value and callback, and this only decides which rows
     * appear and in what order. Profile, role, optional offers, subscriptions, help and about come
     * first. Then come leave team, the delete-account area and log out.
     */
    @Composable
    internal fun AccountDrawerContent(
        firstName: String,
        lastName: String,
        avatarUrl: String?,
        showSpecialOffers: Boolean,
        specialOffersBadge: String?,
        canLeaveTeam: Boolean,
        deleteRequestStatus: AccountDeletionRequest.DeleteRequestStatus,
        isDeleteRequestLoading: Boolean,
        isDeleteRequestCanceled: Boolean,
        onViewProfile: () -> Unit,
        onChangeRole: () -> Unit,
        onSpecialOffers: () -> Unit,
        onSubscriptions: () -> Unit,
        onHelpAndSupport: () -> Unit,
        onAbout: () -> Unit,
        onLeaveTeam: () -> Unit,
        onDeleteAccount: () -> Unit,
        onLogOut: () -> Unit,
    ) {
        Column(modifier = Modifier.padding(Padding.smallMedium)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Initials take the first character of each name, or nothing if the name is empty.
                // "ada"/"lovelace" gives "AL", ""/"lovelace" gives "L", and two empty names give
                // "". Locale.ROOT keeps uppercasing independent of the device language.
                Avatar(
                    size = ViewSize.Avatar.large,
                    imageUrl = avatarUrl,
                    initials = "${firstName.firstOrNull() ?: ""}${lastName.firstOrNull() ?: ""}".uppercase(Locale.ROOT),
                    onClick = onViewProfile,
                )
                Spacer(modifier = Modifier.width(Padding.medium))
                // Each part is trimmed and then the join is trimmed again, so a missing name
                // leaves no stray space. ""/"Smith" becomes " Smith" and then "Smith".
                Text(
                    text = "${firstName.trim()} ${lastName.trim()}".trim(),
                    style = MaterialTheme.typography.titleLarge,
                )
            }
            // This row has no icon, so AccountDrawerItem gives it the larger titleMedium style.
            AccountDrawerItem(
                title = stringResource(id = R.string.account_drawer_view_team_profile),
                onClick = onViewProfile,
            )
            HorizontalDivider(modifier = Modifier.padding(horizontal = Padding.medium))
            AccountDrawerItem(
                title = stringResource(id = R.string.account_drawer_change_role),
                icon = ImageVector.vectorResource(id = R.drawable.ic_account_circle_rounded_48),
                onClick = onChangeRole,
            )
            // When this row is shown, a null badge means no badge slot is drawn.
            if (showSpecialOffers) {
                AccountDrawerItem(
                    title = stringResource(id = R.string.account_drawer_special_offers),
                    icon = ImageVector.vectorResource(id = R.drawable.ic_redeem_rounded_48),
                    badge = specialOffersBadge,
                    onClick = onSpecialOffers,
                )
            }
            AccountDrawerItem(
                title = stringResource(id = R.string.account_drawer_subscriptions),
                icon = ImageVector.vectorResource(id = R.drawable.ic_currency_exchange_rounded_48),
                onClick = onSubscriptions,
            )
            AccountDrawerItem(
                title = stringResource(id = R.string.account_drawer_help_and_support),
                icon = ImageVector.vectorResource(id = R.drawable.ic_help_rounded_48),
                onClick = onHelpAndSupport,
            )
            AccountDrawerItem(
                title = stringResource(id = R.string.account_drawer_about),
                icon = ImageVector.vectorResource(id = R.drawable.ic_info_rounded_48),
                onClick = onAbout,
            )
            HorizontalDivider(modifier = Modifier.padding(horizontal = Padding.medium))
            // The leave-team row is drawn in the error color and only appears when the caller
            // allows it.
            if (canLeaveTeam) {
                AccountDrawerItem(
                    title = stringResource(id = R.string.account_drawer_leave_team),
                    titleColor = MaterialTheme.colorScheme.error,
                    onClick = onLeaveTeam,
                )
            }
            // Precedence is loading, then just-canceled, then the server status. After a cancel,
            // the banner and a fresh delete row replace the REQUESTED branch even if the status
            // still says REQUESTED.
            if (isDeleteRequestLoading) {
                CircularProgressIndicator()
            } else if (isDeleteRequestCanceled) {
                Banner(
                    sentiment = BannerSentiment.Positive,
                    title = stringResource(id = R.string.account_drawer_delete_account_canceled),
                )
                AccountDrawerItem(
                    title = stringResource(id = R.string.account_drawer_delete_account),
                    titleColor = MaterialTheme.colorScheme.error,
                    onClick = onDeleteAccount,
                )
            } else {
                when (deleteRequestStatus) {
                    // The cancel row calls the same onDeleteAccount as the delete rows. The caller
                    // has to use deleteRequestStatus to tell whether a tap means request or
                    // cancel.
                    AccountDeletionRequest.DeleteRequestStatus.REQUESTED -> {
                        Banner(
                            sentiment = BannerSentiment.Positive,
                            title = stringResource(id = R.string.account_drawer_delete_account_requested),
                        )
                        AccountDrawerItem(
                            title = stringResource(id = R.string.account_drawer_cancel_delete_account),
                            titleColor = MaterialTheme.colorScheme.primary,
                            onClick = onDeleteAccount,
                        )
                    }
                    AccountDeletionRequest.DeleteRequestStatus.LEAGUE_OWNER -> {
                        // League owners cannot delete their account from here
                    }
                    // Team owners and users with no request data get the same plain delete row.
                    AccountDeletionRequest.DeleteRequestStatus.TEAM_OWNER,
                    AccountDeletionRequest.DeleteRequestStatus.NO_REQUEST_DATA,
                    -> {
                        AccountDrawerItem(
                            title = stringResource(id = R.string.account_drawer_delete_account),
                            titleColor = MaterialTheme.colorScheme.error,
                            onClick = onDeleteAccount,
                        )
                    }
                }
            }
            // Log out sits outside every condition and is drawn in every state of this drawer.
            AccountDrawerItem(
                title = stringResource(id = R.string.account_drawer_log_out),
                titleColor = MaterialTheme.colorScheme.primary,
                onClick = onLogOut,
            )
        }
    }

    /**
     * Every row is unselected, so only the unselected colors apply. titleColor goes into
     * unselectedTextColor, and every icon is tinted primary.
     */
    @Composable
    private fun AccountDrawerItem(
        title: String,
        titleColor: Color = MaterialTheme.colorScheme.onSurface,
        icon: ImageVector? = null,
        badge: String? = null,
        onClick: () -> Unit,
    ) {
        NavigationDrawerItem(
            label = {
                Text(
                    text = title,
                    style = if (icon == null) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyLarge,
                )
            },
            selected = false,
            onClick = onClick,
            icon = if (icon != null) {
                { Icon(imageVector = icon, contentDescription = null) }
            } else {
                null
            },
            badge = if (badge != null) {
                { Text(text = badge) }
            } else {
                null
            },
            colors = NavigationDrawerItemDefaults.colors(
                unselectedIconColor = MaterialTheme.colorScheme.primary,
                unselectedTextColor = titleColor,
            ),
        )
    }

    /**
     * The Scaffold gives the rationale a top bar that holds only a Close action. The body is built
     * by TeamContainerNotificationPermissionRationaleSheet and invoked with the Scaffold's
     * padding, so it sits below the bar. onAccepted is forwarded unchanged as onContinue.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    internal fun NotificationPermissionRationaleSheet(
        onDismissRequest: (Boolean) -> Unit,
        onAccepted: () -> Unit,
    ) {
        // The Close button is a dismissal that is not permanent; the sheet's own cancel button
        // reports a permanent one. The caller then moves the popup state to Done.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {},
                    actions = {
                        TextButton(onClick = { onDismissRequest(false) }) {
                            Text(stringResource(id = R.string.global_close))
                        }
                    },
                )
            },
        ) { paddingValues ->
            TeamContainerNotificationPermissionRationaleSheet(
                onContinue = onAccepted,
                onCancel = onDismissRequest,
            )(paddingValues)
        }
    }

    /**
     * Both the Close button and a tap outside the dialog call onDismiss. The confirm button is
     * labelled for settings, but what it does is left entirely to onConfirm. The test tag lets UI
     * tests locate the dialog.
     */
    @Composable
    fun NotificationPermissionDialog(
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
    ) {
        AlertDialog(
            onDismissRequest = onDismiss,
            modifier =
                Modifier
                    .testTag("push_notification_permission_dialog"),
            confirmButton = {
                Button(onClick = onConfirm) {
                    Text(stringResource(id = R.string.go_to_settings))
                }
            },
            dismissButton = {
                Button(onClick = onDismiss) {
                    Text(stringResource(id = R.string.global_close))
                }
            },
            icon = {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_info_rounded_48),
                    contentDescription = null,
                )
            },
            title = { Text(stringResource(id = R.string.push_notification_permission_title, stringResource(id = R.string.app_name))) },
            text = { Text(stringResource(id = R.string.push_notification_permission_description)) },
        )
    }

    /**
     * Composable because each item resolves strings and vector drawables. The list order is the
     * contract behind the NAV_INDEX constants. Roster and messages show a badge only when their
     * text is non-null. Discover shows a badge with no text whenever hasDiscoverUpdate is true.
     * The result is an immutable PersistentList, so callers cannot change it.
     */
    @Composable
    internal fun navItems(
        rosterBadge: String? = null,
        messagesBadge: String? = null,
        hasDiscoverUpdate: Boolean = false,
    ): PersistentList<NavItem> {
        return persistentListOf(
            NavItem(
                title = stringResource(id = R.string.nav_bar_home),
                activeIcon = androidx.compose.ui.graphics.vector.ImageVector.vectorResource(id = R.drawable.ic_home_rounded_24),
                inactiveIcon =
                    androidx
                        .compose
                        .ui
                        .graphics
                        .vector.ImageVector
                        .vectorResource(id = R.drawable.ic_home_rounded_outlined_24),
                testTag = "nav_item_home",
            ),
            NavItem(
                title = stringResource(id = R.string.nav_bar_schedule),
                activeIcon = androidx.compose.ui.graphics.vector.ImageVector.vectorResource(id = R.drawable.ic_calendar_rounded_24),
                inactiveIcon =
                    androidx
                        .compose
                        .ui
                        .graphics
                        .vector.ImageVector
                        .vectorResource(id = R.drawable.ic_calendar_rounded_outlined_24),
                testTag = "nav_item_schedule",
            ),
            NavItem(
                title = stringResource(id = R.string.nav_bar_roster),
                activeIcon = androidx.compose.ui.graphics.vector.ImageVector.vectorResource(id = R.drawable.ic_group_rounded_24),
                inactiveIcon =
                    androidx
                        .compose
                        .ui
                        .graphics
                        .vector.ImageVector
                        .vectorResource(id = R.drawable.ic_group_rounded_outlined_24),
                showBadge = rosterBadge != null,
                badgeText = rosterBadge,
                testTag = "nav_item_roster",
            ),
            NavItem(
                title = stringResource(id = R.string.nav_bar_messages),
                activeIcon = androidx.compose.ui.graphics.vector.ImageVector.vectorResource(id = R.drawable.ic_forum_rounded_24),
                inactiveIcon =
                    androidx
                        .compose
                        .ui
                        .graphics
                        .vector.ImageVector
                        .vectorResource(id = R.drawable.ic_forum_rounded_outlined_24),
                showBadge = messagesBadge != null,
                badgeText = messagesBadge,
                testTag = "nav_item_messages",
            ),
            NavItem(
                title = stringResource(id = R.string.nav_bar_discover),
                activeIcon = androidx.compose.ui.graphics.vector.ImageVector.vectorResource(id = R.drawable.ic_lightbulb_rounded_fill1_wght400_grad0_opsz24),
                inactiveIcon =
                    androidx
                        .compose
                        .ui
                        .graphics
                        .vector.ImageVector
                        .vectorResource(id = R.drawable.ic_lightbulb_rounded_fill0_wght400_grad0_opsz24),
                showBadge = hasDiscoverUpdate,
                testTag = "nav_item_discover",
            ),
        )
    }
}
