/*
 * Builds the roster screen's floating add menu and routes each chosen item to a destination. Add
 * options are enabled only when the current role can manage the team and the state allows adding
 * members. Item 5 always opens the family-member flow. Every other item first checks the roster
 * limit and sends the user to the upsell screen when it is reached. Otherwise ids 0 to 4 each log
 * an add-mode analytics event and then navigate, and id 3 first asks for contact permission when
 * it is missing.
 */
package com.cyratia.cyratia.features.team.screen

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.RosterAddModeSelected
import com.cyratia.cyratia.base.navigation.createMember
import com.cyratia.cyratia.base.navigation.quickAddMembers
import com.cyratia.cyratia.base.navigation.rosterLimitUpsell
import com.cyratia.cyratia.base.navigation.setupRosterOnComputer
import com.cyratia.cyratia.features.team.state.TeamRosterState
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.navigation.NavigationAnimations
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.navigation.addFamilyMember
import com.cyratia.cyratia.navigation.importDeviceContact
import com.cyratia.cyratia.navigation.importRosterFromOtherTeam
import com.cyratia.ui.component.MenuFab
import com.cyratia.ui.model.MenuItem

internal class TeamRosterScreenMenuFab(
    private val state: TeamRosterState,
    private val router: Router,
    private val vm: TeamViewModel,
    private val analytics: CyraTiaAnalytics,
    private val context: Context,
    private val importContactsLauncher: ManagedActivityResultLauncher<String, Boolean>,
) {
    @Composable
    operator fun invoke() {
        // A null currentRole makes this false, so add options stay disabled until a role is
        // loaded. For example, canManageTeam true with canAddTeamMembers false also gives false.
        val addEnabled = state.currentRole?.let { it.canManageTeam && state.canAddTeamMembers }
            ?: false

        MenuFab(
            menuItems = TeamRoster.menuItems(
                isClubMode = addEnabled,
                isOutstandingItemsEnabled = state.isNonSportsGroup,
            ),
            onItemClicked = remember(router, vm, state, analytics, context, importContactsLauncher) {
                { item: MenuItem ->
                    when (item.id) {
                        // Id 5 is checked before the roster limit, so adding a family member is
                        // never redirected to the upsell.
                        5 -> router.navigateTo(
                            addFamilyMember(
                                vm.teamId,
                                vm.memberId,
                                requestCode = REQUEST_CODE
                            )
                        )

                        else -> {
                            // Once the limit is reached, every id other than 5 lands here,
                            // including ids with no branch below. No add-mode event is tracked on
                            // this path.
                            if (state.hasReachedRosterLimit) {
                                // The email addresses are copied into a new ArrayList for this
                                // destination, which also takes the upgrade flag and the view
                                // model's team, user and member ids.
                                router.navigateTo(
                                    destination = rosterLimitUpsell(
                                        vm.teamId,
                                        vm.userId,
                                        state.canUpgradePlan,
                                        ArrayList(state.emailAddresses),
                                        vm.memberId,
                                    )
                                )
                            } else {
                                // An id outside 0 to 4 matches no branch, so the click does
                                // nothing.
                                when (item.id) {
                                    0 -> {
                                        // Each branch tracks its event before navigating, so the
                                        // selected add mode is recorded before the screen changes.
                                        analytics.track(
                                            RosterAddModeSelected(RosterAddModeSelected.RosterAddMode.ROSTER_QUICK_ADD)
                                        )
                                        router.navigateTo(
                                            destination = quickAddMembers(
                                                vm.teamId,
                                                vm.memberId,
                                            )
                                        )
                                    }
                                    1 -> {
                                        analytics.track(
                                            RosterAddModeSelected(
                                                RosterAddModeSelected.RosterAddMode.ADD_ROSTER_FROM_COMPUTER,
                                            )
                                        )
                                        router.navigateTo(setupRosterOnComputer())
                                    }
                                    2 -> {
                                        analytics.track(
                                            RosterAddModeSelected(RosterAddModeSelected.RosterAddMode.ADD_ROSTER_PROFILE)
                                        )
                                        // Only this branch passes the role id and modal
                                        // animations; the other branches pass no animations
                                        // argument.
                                        router.navigateTo(
                                            destination = createMember(
                                                vm.teamId,
                                                vm.roleId
                                            ),
                                            animations = NavigationAnimations.modalAnimations
                                        )
                                    }
                                    3 -> {
                                        analytics.track(
                                            RosterAddModeSelected(RosterAddModeSelected.RosterAddMode.IMPORT_FROM_PHONE_CONTACTS)
                                        )

                                        // Permission is read at click time rather than cached, so
                                        // a grant made elsewhere takes effect on the next tap.
                                        val contactPermissionGranted = ContextCompat.checkSelfPermission(
                                            context,
                                            Manifest.permission.READ_CONTACTS
                                        ) == PackageManager.PERMISSION_GRANTED

                                        if (contactPermissionGranted) {
                                            router.navigateTo(
                                                destination = importDeviceContact(
                                                    requestCode = REQUEST_CODE,
                                                )
                                            )
                                        } else {
                                            // Without permission no navigation happens here. The
                                            // launcher only requests READ_CONTACTS, and what
                                            // follows a grant or denial depends on the result
                                            // callback attached where the launcher was created.
                                            importContactsLauncher.launch(Manifest.permission.READ_CONTACTS)
                                        }
                                    }
                                    4 -> {
                                        analytics.track(
                                            RosterAddModeSelected(RosterAddModeSelected.RosterAddMode.IMPORT_FROM_ANOTHER_TEAM)
                                        )
                                        router.navigateTo(
                                            importRosterFromOtherTeam(
                                                requestCode = REQUEST_CODE,
                                            )
                                        )
                                    }

                                }
                            }
                        }
                    }
                }
            }
        )
    }
}

/**
 * The same value is passed as requestCode to the family-member, device-contact and other-team
 * import destinations.
 */
private const val REQUEST_CODE = 146
