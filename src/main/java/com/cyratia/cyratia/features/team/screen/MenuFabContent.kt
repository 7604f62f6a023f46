/*
 * Builds the floating menu buttons for two screens and maps each tapped item id to an action. The
 * class variant reads permission flags from the overview state to pick items and to branch: chat
 * sheet versus email, and deposit-account lookup versus invoice creation. The function variant
 * does the same for team messages, using the view model's flags. In both, unmatched ids do
 * nothing, and the click lambda is remembered against its inputs.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.OnboardingButtonClicked
import com.cyratia.cyratia.base.navigation.createEmail
import com.cyratia.cyratia.base.navigation.createEvent
import com.cyratia.cyratia.base.navigation.createGame
import com.cyratia.cyratia.base.navigation.createTeam
import com.cyratia.cyratia.features.team.state.OverviewViewState
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.component.MenuFab
import com.cyratia.ui.model.MenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.cyratia.cyratia.base.navigation.createAlert
import com.cyratia.cyratia.base.navigation.createForumTopic
import com.cyratia.cyratia.base.navigation.upsell
import com.cyratia.cyratia.features.team.viewmodel.TeamMessagesViewModel
import com.cyratia.cyratia.navigation.conversationSelectRecipients

/**
 * Floating action button for the Team Home screen: opens the team menu FAB (create game,
 * add event, email, team chat, etc.) based on the user's permissions.
 */
internal class MenuFabContent(
    private val state: OverviewViewState,
    private val analytics: CyraTiaAnalytics,
    private val router: Router,
    private val model: TeamViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) {
    @Composable
    operator fun invoke() {
        // The click lambda is rebuilt only when a remembered key changes, so keying on state keeps
        // the flags it reads current. The ids handled below have to match the ones fabMenuItems
        // assigns, or taps fall through silently.
        MenuFab(
            menuItems = TeamHome.fabMenuItems(
                canCreateEvent = state.canManageTeam,
                hasGames = state.isNonSportGroup,
                canInvoice = state.hasInvoicing,
            ),
            onItemClicked = remember(
                analytics,
                router,
                model,
                state,
                scope,
                sheetState,
            ) {
                { menuItem: MenuItem ->
                    when (menuItem.id) {
                        // Ids 1 and 2 pass the view model's team and role ids to the creation
                        // screens.
                        1 -> router.navigateTo(createGame(model.teamId, model.roleId))
                        2 -> router.navigateTo(createEvent(model.teamId, model.roleId))
                        // With team chat, id 3 opens the bottom sheet, and because show() suspends
                        // it is launched in scope. Without team chat, the same item opens email
                        // composition.
                        3 -> {
                            if (state.hasTeamChat) {
                                scope.launch { sheetState.show() }
                            } else {
                                router.navigateTo(createEmail(model.teamId, model.roleId))
                            }
                        }
                        // The onboarding event is tracked before navigating, and createTeam
                        // receives false.
                        0 -> {
                            analytics.track(
                                OnboardingButtonClicked(
                                    onboardingButtonName = OnboardingButtonClicked.OnboardingButtonName.CREATE_NEW_TEAM,
                                    screenName = OnboardingButtonClicked.ScreenName.HOME,
                                )
                            )
                            router.navigateTo(createTeam(false))
                        }
                        7 -> {
                            // With Stripe onboarding enabled, nothing is navigated here; the model
                            // is asked to fetch deposit account data instead. Otherwise invoice
                            // creation opens directly.
                            if (state.isStripeOnboardingEnabled) {
                                model.getDepositAccountsData()
                            } else {
                                TeamHome.navigateToCreateInvoice(router, model)
                            }
                        }
                    }
                }
            },
        )
    }
}


/**
 * Messages-screen variant: items depend on vm.canChat and hasAlerts. hasAlerts is a remember key
 * because the lambda branches on it.
 */
@Composable
internal fun MenuFabContent(
    vm: TeamMessagesViewModel,
    hasAlerts: Boolean,
    router: Router
) {
    MenuFab(
        menuItems = TeamMessages.menuItems(vm.canChat, hasAlerts),
        onItemClicked = remember(router, vm, hasAlerts) {
            { menuItem: MenuItem ->
                when (menuItem.id) {
                    0 -> router.navigateTo(
                        destination = conversationSelectRecipients(
                            requestCode = 205
                        )
                    )
                    1 -> router.navigateTo(
                        destination = createEmail(
                            teamId = vm.teamId,
                            roleId = vm.roleId
                        )
                    )
                    2 -> {
                        // With alerts, id 2 creates an alert. Without alerts, it shows an upsell
                        // only when vm.upsellParams is non-null and upsell returns a destination;
                        // otherwise the tap does nothing.
                        if (hasAlerts) {
                            router.navigateTo(
                                destination = createAlert(
                                    teamId = vm.teamId,
                                    roleId = vm.roleId
                                )
                            )
                        } else {
                            vm.upsellParams?.let { upsellParams ->
                                upsell(upsellParams)?.let { destination ->
                                    router.navigateTo(destination)
                                }
                            }
                        }
                    }
                    3 -> router.navigateTo(
                        destination = createForumTopic(
                            teamId = vm.teamId,
                            roleId = vm.roleId
                        )
                    )
                }
            }
        }
    )
}
