package com.cyratia.cyratia.features.team.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cyratia.cyratia.base.navigation.createAlert
import com.cyratia.cyratia.base.navigation.createEmail
import com.cyratia.cyratia.base.navigation.createForumTopic
import com.cyratia.cyratia.base.navigation.upsell
import com.cyratia.cyratia.features.team.viewmodel.TeamMessagesViewModel
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.navigation.conversationSelectRecipients
import com.cyratia.ui.component.MenuFab
import com.cyratia.ui.model.MenuItem

@Composable
internal fun MenuFabContent(
    vm: TeamMessagesViewModel,
    hasAlerts: Boolean,
    router: Router
) {
    // Menu item ids map to actions: 0 chat, 1 email, 2 alert or upsell, 3 forum topic. Any other
    // id does nothing.
    MenuFab(
        menuItems = TeamMessages.menuItems(vm.canChat, hasAlerts),
        menuItemOnClick = remember(router, vm, hasAlerts) {
            { menuItem: MenuItem ->
                when (menuItem.id) {
                    0 -> router.navigateTo(
                        destination = conversationSelectRecipients(
                            actionTitle = 205
                        )
                    )
                    1 -> router.navigateTo(
                        destination = createEmail(
                            teamId = vm.teamId,
                            roleId = vm.roleId
                        )
                    )
                    2 -> {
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
