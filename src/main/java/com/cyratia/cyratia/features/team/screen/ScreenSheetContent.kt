/*
 * Fills a modal bottom sheet with the team menu and routes each tapped item to a destination.
 * Items come from TeamHome.bottomSheetMenuItems, given the team conversation id and the state's
 * canCreateChats flag. The handler matches the item id, navigates through the router, then hides
 * the sheet in the supplied coroutine scope.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.cyratia.cyratia.base.navigation.conversation
import com.cyratia.cyratia.base.navigation.createEmail
import com.cyratia.cyratia.features.team.state.OverviewViewState
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.navigation.conversationSelectRecipients
import com.cyratia.ui.component.MenuBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
@Composable
internal fun ColumnScope.ScreenSheetContent(
    vm: TeamViewModel,
    state: OverviewViewState,
    router: Router,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    MenuBottomSheet(
        TeamHome.bottomSheetMenuItems(
            vm.getTeamConversationId(), state.canCreateChats
        )
    ) { item ->
        // 4: team group chat, 5: new chat, 6: email
        when (item.id) {
            4 -> {
                // If the view model returns no team conversation id, nothing is navigated, but the
                // sheet still closes.
                vm.getTeamConversationId()?.let { teamConversationId ->
                    router.navigateTo(
                        conversation(vm.teamId, teamConversationId)
                    )
                }
            }
            5 -> {
                router.navigateTo(conversationSelectRecipients())
            }
            6 -> {
                router.navigateTo(createEmail(vm.teamId, vm.roleId))
            }
        }
        // Runs after every tap, including ids with no branch; hide() suspends, so it needs the
        // coroutine scope.
        coroutineScope.launch { sheetState.hide() }
    }
}
