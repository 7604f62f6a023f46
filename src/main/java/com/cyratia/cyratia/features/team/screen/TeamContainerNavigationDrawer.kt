/*
 * Builds the team screen's modal navigation drawer. The constructor captures the screen's view
 * model, router, analytics, state holders and notification helpers, and the composable invoke
 * operator places a drawer sheet beside the main scaffold. Both sides receive the same
 * drawerState, coroutineScope, containerState and dialog flags, so they share those instances.
 * Callers construct the class during composition and then call it like a function.
 */
package com.cyratia.cyratia.features.team.screen

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.features.team.state.ContainerState
import com.cyratia.cyratia.features.team.state.PopupState
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.navigation.Router
import kotlinx.coroutines.CoroutineScope

/**
 * State parameters are stored as holders and read only inside invoke. A change to one of them,
 * such as the initialization-error flag, therefore recomposes the drawer when it happens.
 */
internal class TeamContainerNavigationDrawer(
    private val drawerState: DrawerState,
    private val showTeamSessionRepositoryInitializationError: State<Boolean>,
    private val vm: TeamViewModel,
    private val coroutineScope: CoroutineScope,
    private val router: Router,
    private val cyraTiaAnalytics: CyraTiaAnalytics,
    private val containerState: State<ContainerState>,
    private val cancelDeleteAccountRequested: MutableState<Boolean>,
    private val deleteAccountCanceled: MutableState<Boolean>,
    private val showSelectRoleDialog: MutableState<Boolean>,
    private val showLeaveTeamDialog: MutableState<Boolean>,
    private val context: Context,
    private val tooltipState: TooltipState,
    private val selectedNavItemIndex: MutableIntState,
    private val snackbarHostState: SnackbarHostState,
    private val preselectedDiscoverTabId: State<String?>,
    private val popupState: State<PopupState>,
    private val notificationPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val notificationSnackbarDescription: String,
    private val notificationSnackbarActionLabel: String,
) {
            // Drawer gestures are disabled while the team session repository failed to initialize
            @Composable
            operator fun invoke() {
                // Each slot constructs a composable class and invokes it at once. The sheet gets
                // only the drawer-related arguments, while ScreenScaffold also gets the
                // notification launcher and snackbar strings. Both calls pass arguments by
                // position, so reordering either constructor's parameters requires matching edits
                // here.
                ModalNavigationDrawer(
                    drawerContent = {
                        TeamContainerModalDrawerSheet(vm,coroutineScope,drawerState,router,cyraTiaAnalytics,containerState,cancelDeleteAccountRequested,deleteAccountCanceled, showSelectRoleDialog, showLeaveTeamDialog)()
                    },
                    drawerState = drawerState,
                    gesturesEnabled = !showTeamSessionRepositoryInitializationError.value,
                    content = {
                        ScreenScaffold(vm,router,context,containerState,tooltipState,cyraTiaAnalytics,selectedNavItemIndex,snackbarHostState,showTeamSessionRepositoryInitializationError,coroutineScope,drawerState,preselectedDiscoverTabId,popupState,notificationPermissionLauncher,notificationSnackbarDescription,notificationSnackbarActionLabel, showSelectRoleDialog, showLeaveTeamDialog)()
                    }
                )
            }
        }
