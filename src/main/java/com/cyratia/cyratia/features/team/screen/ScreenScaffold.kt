/*
 * Builds the team screen as one composable: a Scaffold whose bottom bar and body are drawn by
 * helper classes, with overlays on top that are chosen by state. The class owns no state. Every
 * flag, scope and launcher is passed in, and the view model reads and changes them. The popup
 * state picks one step of a paywall or notification-permission flow. Each step moves the flow on
 * by calling a view model move method, which in turn changes which branch the next recomposition
 * takes. Two boolean flags open the role-selection and leave-team dialogs, and each dialog clears
 * its flag when closed.
 */
package com.cyratia.cyratia.features.team.screen

import android.Manifest
import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.core.app.NotificationManagerCompat
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.base.compose.component.SelectRoleAlertDialog
import com.cyratia.cyratia.base.extensions.findActivity
import com.cyratia.cyratia.base.extensions.launchNotificationSettings
import com.cyratia.cyratia.base.navigation.teamList
import com.cyratia.cyratia.features.team.state.ContainerState
import com.cyratia.cyratia.features.team.state.PopupState
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.component.ConfirmationDialog
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the references needed to render the screen. The State parameters are read inside invoke,
 * so changes to them cause recomposition of the caller's tree.
 */
internal class ScreenScaffold(
    private val vm: TeamViewModel,
    private val router: Router,
    private val context: Context,
    private val containerState: androidx.compose.runtime.State<ContainerState>,
    private val tooltipState: TooltipState,
    private val cyraTiaAnalytics: CyraTiaAnalytics,
    private val selectedNavItemIndex: MutableIntState,
    private val snackbarHostState: SnackbarHostState,
    private val showTeamSessionRepositoryInitializationError: androidx.compose.runtime.State<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val drawerState: DrawerState,
    private val preselectedDiscoverTabId: androidx.compose.runtime.State<String?>,
    private val popupState: androidx.compose.runtime.State<PopupState?>,
    private val notificationPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val notificationSnackbarDescription: String,
    private val notificationSnackbarActionLabel: String,
    private val showSelectRoleDialog: MutableState<Boolean>,
    private val showLeaveTeamDialog: MutableState<Boolean>,
) {
    /**
     * Draws the scaffold, then at most one popup branch, then the optional dialogs. Later calls
     * are drawn over earlier ones.
     */
    @Composable
    operator fun invoke() {
        // Both helpers are built again on every recomposition and called at once. Passing
        // innerPadding on lets the body avoid the bottom bar.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .semantics {
                    // Expose test tags as resource ids
                    testTagsAsResourceId = true
                },
            bottomBar = {
                TeamContainerTooltipContent(
                    containerState = containerState,
                    tooltipState = tooltipState,
                    analytics = cyraTiaAnalytics,
                    vm = vm,
                    selectedNavItemIndex = selectedNavItemIndex,
                    snackbarHostState = snackbarHostState,
                )()
            },
            content = { innerPadding ->
                TeamContainerInnerContent(
                    router = router,
                    showTeamSessionRepositoryInitializationError = showTeamSessionRepositoryInitializationError,
                    scope = coroutineScope,
                    drawerState = drawerState,
                    snackbarHostState = snackbarHostState,
                    vm = vm,
                    selectedNavItemIndex = selectedNavItemIndex,
                    preselectedDiscoverTabId = preselectedDiscoverTabId,
                )(innerPadding)
            },
        )

        // A null popup state draws nothing. Each branch runs on every composition while its state
        // holds, so calls made directly in a branch can repeat.
        popupState.value?.let { state ->
            when (state) {
                is PopupState.TeamSelectedPaywall -> {
                    // Passes the paywall fields to the view model. This branch does not change the
                    // popup state itself.
                    vm.triggerTeamSelectedPaywallEvent(
                        sportId = state.sportId,
                        shouldShowAds = state.shouldShowAds,
                        canViewPremiumContent = state.canViewPremiumContent,
                        divisionRootId = state.divisionRootId,
                        orgId = state.orgId,
                    )
                }

                // POST_NOTIFICATIONS became a runtime permission at API 33 (TIRAMISU). Older
                // versions can only check whether notifications are enabled.
                PopupState.NotificationPermissionCheck -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Precondition: the context must be a Hilt FragmentContextWrapper, or this
                        // cast throws ClassCastException.
                        val activity = (context as ViewComponentManager.FragmentContextWrapper).findActivity()

                        // The platform returns true when the user has denied the permission before
                        // but can still be asked again.
                        if (activity != null &&
                            activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
                        ) {
                            // Once the rationale has been shown, the system prompt is requested
                            // directly. Otherwise the rationale sheet comes first.
                            if (vm.hasShownNotificationPermissionRationale()) {
                                // The effect is keyed on the state, so the launch runs once when
                                // the effect enters composition, not on every recomposition.
                                LaunchedEffect(state) {
                                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                }
                                vm.moveToDonePopupState()
                            } else {
                                vm.moveToNotificationPermissionRationalePopupState()
                            }
                        } else if (vm.hasPromptedPushNotificationPermission()) {
                            // With no rationale needed and a prompt already made, the flow ends
                            // without asking again.
                            vm.moveToDonePopupState()
                        } else {
                            // First-time case: no rationale is warranted and there has been no
                            // prompt before, so the system dialog is requested directly.
                            LaunchedEffect(state) {
                                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                            }
                            vm.moveToDonePopupState()
                        }
                    } else if (!NotificationManagerCompat.from(context)
                            .areNotificationsEnabled() &&
                        !vm.hasPromptedPushNotificationPermission()
                    ) {
                        // Below API 33, the in-app dialog is shown only when notifications are off
                        // and the user has not been prompted. Otherwise this branch leaves the
                        // state unchanged.
                        vm.moveToNotificationPermissionDialogPopupState()
                    }
                }

                PopupState.NotificationPermissionRationale -> {
                    // Records that the rationale has been seen, so the next permission check
                    // launches the system prompt instead.
                    vm.setNotificationPermissionRationaleShown()

                    // A permanent dismissal also sets the prompted flag. Any dismissal ends the
                    // flow.
                    TeamContainer.NotificationPermissionRationaleSheet(
                        onDismissRequest = { permanentDismissal ->
                            if (permanentDismissal) vm.setHasPromptedNotificationPermission()

                            vm.moveToDonePopupState()
                        },
                        onAccepted = {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // Acceptance acts only on API 33 and up. Below that, neither the
                                // launch nor the state change happens.
                                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                vm.moveToDonePopupState()
                            }
                        },
                    )
                }

                // The starting state draws nothing.
                PopupState.Init -> {}
                PopupState.NotificationPermissionDialog -> {
                    // Both buttons set the prompted flag. Confirm moves on to the snackbar step.
                    // Dismiss ends the flow and opens the system notification settings.
                    TeamContainer.NotificationPermissionDialog(
                        onConfirm = {
                            vm.moveToNotificationPermissionSnackbarPopupState()
                            vm.setHasPromptedNotificationPermission()
                        },
                        onDismiss = {
                            vm.setHasPromptedNotificationPermission()
                            vm.moveToDonePopupState()
                            context.launchNotificationSettings()
                        },
                    )
                }

                PopupState.NotificationPermissionSnackbar -> {
                    // Keyed on the host state, so the snackbar is started once while this state
                    // lasts. The popup state is not moved on here.
                    LaunchedEffect(snackbarHostState) {
                        // The snackbar runs in the outer scope, so it is not cancelled when this
                        // effect leaves composition.
                        coroutineScope.launch {
                            val result = snackbarHostState.showSnackbar(
                                message = notificationSnackbarDescription,
                                actionLabel = notificationSnackbarActionLabel,
                            )
                            // Only tapping the action opens settings. A timeout or a swipe away
                            // does nothing.
                            if (result == SnackbarResult.ActionPerformed) {
                                context.launchNotificationSettings()
                            }
                        }
                    }
                }

                else -> {}
            }
        }

        if (showSelectRoleDialog.value) {
            // The dialog appears only when roles are loaded. While they are null, the flag stays
            // true and nothing is drawn.
            containerState.value?.teamRoles?.let {
                SelectRoleAlertDialog.Dialog(
                    router = router,
                    onDismiss = {
                        showSelectRoleDialog.value = false
                    },
                    teamId = vm.teamId,
                    roles = it,
                )
            }
        }

        if (showLeaveTeamDialog.value) {
            // Resolved here because stringResource is composable and cannot be called inside the
            // leaveTeam callback.
            val leaveTeamErrorMessage =
                stringResource(id = R.string.account_drawer_error_leaving_team)
            // A null team name becomes an empty string in the message.
            val teamName = containerState.value?.teamName.orEmpty()
            ConfirmationDialog(
                message = stringResource(
                    id = R.string.my_account_leave_team_message,
                    teamName,
                ),
                confirmText = stringResource(id = R.string.account_drawer_leave_team),
                onDismiss = {
                    showLeaveTeamDialog.value = false
                },
                onConfirm = {
                    showLeaveTeamDialog.value = false
                    vm.leaveTeam { error ->
                        if (error == null) {
                            // On success, the navigation stack is replaced with the team list as
                            // its new root.
                            router.newRoot(teamList())
                        } else {
                            // On failure, the message resolved earlier is shown as a short toast,
                            // and the screen stays as it is.
                            Toast.makeText(
                                context,
                                leaveTeamErrorMessage,
                                Toast.LENGTH_SHORT,
                            ).show()
                        }
                    }
                },
            )
        }
    }
}
