/*
 * Builds the 300 dp modal account drawer for the team screen by passing user and deletion-request
 * data to TeamContainer.AccountDrawerContent and wiring each menu action. The data comes from a
 * shared ContainerState, and the flags are MutableState objects owned by the caller. Most actions
 * first close the drawer with TeamContainer.closeAccountDrawer on the supplied scope. They then
 * either navigate through the router with modal animations or set a flag such as the role or
 * leave-team dialog flag. Account deletion works differently. It branches on the current
 * deleteAccountStatus and writes the two cancel flags, which the drawer reads back as its loading
 * and canceled states.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.foundation.layout.width
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.wrapper.AccountMenuItemClicked
import com.cyratia.cyratia.base.navigation.about
import com.cyratia.cyratia.base.navigation.deleteAccount
import com.cyratia.cyratia.base.navigation.help
import com.cyratia.cyratia.base.navigation.memberDetail
import com.cyratia.cyratia.base.navigation.rokt
import com.cyratia.cyratia.base.navigation.subscriptions
import com.cyratia.cyratia.core.models.snapi.AccountDeletionRequest.DeleteRequestStatus
import com.cyratia.cyratia.features.team.state.ContainerState
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.navigation.NavigationAnimations
import com.cyratia.cyratia.navigation.Router

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps no state of its own. Every flag written here is the caller's MutableState, so the caller
 * sees each write.
 */
internal class TeamContainerModalDrawerSheet(
    private val vm: TeamViewModel,
    private val coroutineScope: CoroutineScope,
    private val drawerState: DrawerState,
    private val router: Router,
    private val cyraTiaAnalytics: CyraTiaAnalytics,
    private val state: State<ContainerState?>,
    private val cancelDeleteAccountRequested: MutableState<Boolean>,
    private val deleteAccountCanceled: MutableState<Boolean>,
    private val showSelectRoleDialog: MutableState<Boolean>,
    private val showLeaveTeamDialog: MutableState<Boolean>,
) {
    /**
     * Called like a function inside a composable. Reading state.value here lets ContainerState
     * changes recompose the drawer. With a null state, the names become empty strings, the avatar
     * is null, canLeaveTeam is false and the status falls back to NO_REQUEST_DATA.
     */
    @Composable
    operator fun invoke() {
        // The drawer width is fixed at 300 dp, whatever the screen size.
        ModalDrawerSheet(
            modifier = Modifier.Companion.width(300.dp),
        ) {
            // The Rokt visibility and badge values are fetched from the view model again on each
            // recomposition. Each callback reads state.value when it is clicked, so it acts on the
            // latest status rather than the one from composition.
            TeamContainer.AccountDrawerContent(
                firstName = state.value?.userFirstName ?: "",
                lastName = state.value?.userLastName ?: "",
                avatarUrl = state.value?.userImageUrl,
                showSpecialOffers = vm.isRoktEnabled(),
                specialOffersBadge = vm.getRoktBadgeTitle(),
                canLeaveTeam =
                    state.value?.canLeaveTeam == true,
                deleteRequestStatus =
                    state.value?.deleteAccountStatus
                        ?: DeleteRequestStatus.NO_REQUEST_DATA,
                isDeleteRequestLoading =
                    cancelDeleteAccountRequested.value,
                isDeleteRequestCanceled =
                    deleteAccountCanceled.value,
                onViewProfile = {
                    TeamContainer.closeAccountDrawer(
                        coroutineScope,
                        drawerState,
                    )
                    router.navigateTo(
                        memberDetail(
                            vm.teamId,
                            vm.roleId,
                            vm.memberId,
                        ),
                        NavigationAnimations.modalAnimations,
                    )
                },
                onChangeRole = {
                    TeamContainer.closeAccountDrawer(
                        coroutineScope,
                        drawerState,
                    )
                    showSelectRoleDialog.value = true
                },
                onSpecialOffers = {
                    TeamContainer.closeAccountDrawer(
                        coroutineScope,
                        drawerState,
                    )
                    router.navigateTo(
                        rokt(vm.getRoktItemTitle()),
                        NavigationAnimations.modalAnimations,
                    )
                    cyraTiaAnalytics.track(
                        AccountMenuItemClicked(
                            AccountMenuItemClicked.ItemName.SPECIAL_OFFERS,
                        ),
                    )
                },
                onSubscriptions = {
                    TeamContainer.closeAccountDrawer(
                        coroutineScope,
                        drawerState,
                    )
                    router.navigateTo(
                        subscriptions(),
                        NavigationAnimations.modalAnimations,
                    )
                },
                onHelpAndSupport = {
                    TeamContainer.closeAccountDrawer(
                        coroutineScope,
                        drawerState,
                    )
                    router.navigateTo(
                        help(vm.teamId, vm.roleId),
                        NavigationAnimations.modalAnimations,
                    )
                },
                onAbout = {
                    TeamContainer.closeAccountDrawer(
                        coroutineScope,
                        drawerState,
                    )
                    router.navigateTo(
                        about(),
                        NavigationAnimations.modalAnimations,
                    )
                },
                onLeaveTeam = {
                    TeamContainer.closeAccountDrawer(
                        coroutineScope,
                        drawerState,
                    )
                    showLeaveTeamDialog.value = true
                },
                onDeleteAccount = {
                    // A pending deletion request is cancelled; otherwise the delete-account flow opens.
                    when (state.value?.deleteAccountStatus) {
                        // Both statuses lead to the same delete-account screen. isTeamOwner is
                        // derived by comparing the status again, so TEAM_OWNER gives true and
                        // NO_REQUEST_DATA gives false.
                        DeleteRequestStatus.TEAM_OWNER,
                        DeleteRequestStatus.NO_REQUEST_DATA,
                        -> {
                            // Only this branch closes the drawer. The REQUESTED branch leaves it
                            // open, so the loading and canceled flags can appear inside it.
                            TeamContainer.closeAccountDrawer(
                                coroutineScope,
                                drawerState,
                            )
                            // A missing team name or email is passed as an empty string, not null,
                            // so the destination always gets both arguments.
                            router.navigateTo(
                                deleteAccount(
                                    isTeamOwner =
                                        state.value?.deleteAccountStatus ==
                                            DeleteRequestStatus.TEAM_OWNER,
                                    teamName =
                                        state.value?.teamName ?: "",
                                    email =
                                        state.value?.userEmail ?: "",
                                ),
                                NavigationAnimations.modalAnimations,
                            )
                        }

                        // Starts the cancellation through the view model instead of navigating.
                        // The result comes back only through the callback below.
                        DeleteRequestStatus.REQUESTED -> {
                            // When the request completes, the callback clears the pending flag and,
                            // unless it failed, raises deleteAccountCanceled, which the drawer shows
                            // as the canceled state.
                            vm.cancelDeleteAccountRequest { error ->
                                cancelDeleteAccountRequested.value =
                                    false
                                // Any non-null error yields false, so a failed cancellation clears
                                // the loading state without showing the canceled state. A null
                                // error yields true.
                                deleteAccountCanceled.value = error == null
                            }
                            // Set right after the request is started, so the drawer shows loading
                            // while it runs. The callback is what sets it back to false.
                            cancelDeleteAccountRequested.value = true
                        }

                        // League owners get no action from this item. The drawer stays open and
                        // nothing navigates.
                        DeleteRequestStatus.LEAGUE_OWNER -> {}

                        // With no loaded ContainerState, tapping delete does nothing, and the
                        // drawer is not closed either.
                        null -> {}
                    }
                },
                onLogOut = {
                    TeamContainer.closeAccountDrawer(
                        coroutineScope,
                        drawerState,
                    )
                    vm.logOut()
                },
            )
        }
    }
}
