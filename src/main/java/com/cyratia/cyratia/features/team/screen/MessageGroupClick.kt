/*
 * Routes a tap on a message list row by its kind. Chats either toggle action-mode selection or
 * open the conversation, while alerts, emails and forum posts each open their detail screen
 * through the router with standard animations.
 */
package com.cyratia.cyratia.features.team.screen

import android.content.Context
import com.cyratia.cyratia.base.navigation.alertDetail
import com.cyratia.cyratia.base.navigation.emailDetail
import com.cyratia.cyratia.features.team.model.MessageGroupItem
import com.cyratia.cyratia.features.team.viewmodel.TeamMessagesViewModel
import com.cyratia.cyratia.features.team.viewmodel.TeamMessagesViewModel.ActionModeState
import com.cyratia.cyratia.navigation.NavigationAnimations
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.navigation.conversation
import com.cyratia.cyratia.navigation.forumPost

internal fun onMessageGroupClick(
    item: MessageGroupItem,
    actionModeState: ActionModeState,
    vm: TeamMessagesViewModel,
    router: Router,
    context: Context
) {
    when (item) {
        is MessageGroupItem.Chat -> {
            // Only chat rows react to action mode; alert, email and post taps navigate whatever
            // actionModeState is.
            when (actionModeState) {
                is ActionModeState.ActionMode -> {
                    // Tapping the chat that is already selected ends action mode. Any other chat
                    // is passed to startMessagesActionMode with its id, team flag and mute flag.
                    if (item.id == actionModeState.selectedActionModeConversationData()?.conversationId) {
                        vm.stopMessagesActionMode()
                    } else {
                        vm.startMessagesActionMode(
                            selectedConversationId = item.id,
                            isTeamConversation = item.isTeamConversation,
                            isMuted = item.isMuted
                        )
                    }
                }

                else -> {
                    // Outside action mode the chat opens as a conversation in the view model's
                    // team, with request code 205.
                    router.navigateTo(
                        destination = conversation(
                            teamId = vm.teamId,
                            conversationId = item.id,
                            requestCode = 205
                        ),
                        animations = NavigationAnimations.standardAnimations
                    )
                }
            }
        }

        is MessageGroupItem.Alert -> {
            // Alerts and emails both need the view model's role id as well as the team id.
            router.navigateTo(
                destination = alertDetail(
                    teamId = vm.teamId,
                    roleId = vm.roleId,
                    alertId = item.id
                ),
                animations = NavigationAnimations.standardAnimations
            )
        }

        is MessageGroupItem.Email -> {
            router.navigateTo(
                destination = emailDetail(
                    teamId = vm.teamId,
                    roleId = vm.roleId,
                    emailId = item.id
                ),
                animations = NavigationAnimations.standardAnimations
            )
        }

        is MessageGroupItem.Post -> {
            // Posts are routed by topic id and a title turned into text with the given context; no
            // team or role id is passed.
            router.navigateTo(
                destination = forumPost(
                    topicId = item.id,
                    title = item.title.getText(context = context)
                ),
                animations = NavigationAnimations.standardAnimations
            )
        }
    }
}
