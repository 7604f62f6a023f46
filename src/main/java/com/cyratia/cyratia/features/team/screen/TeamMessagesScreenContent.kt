/*
 * Renders the team message groups in a lazy column that uses the given list state, with bottom
 * padding of PaddingCustom.fab. Each item in state.items becomes a MessageGroupRow, marked
 * selected when its id matches the action-mode conversation and loading when it matches the
 * archiving id. Taps go to onMessageGroupClick, and long presses toggle action mode through the
 * view model. When the selected filter equals the chats filter, an archived-chats row is appended
 * after all items.
 */
package com.cyratia.cyratia.features.team.screen

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cyratia.cyratia.features.messaging.ui.component.MessageGroupRow
import com.cyratia.cyratia.features.messaging.ui.component.MessageGroupRowUiState
import com.cyratia.cyratia.features.team.model.MessageGroupItem
import com.cyratia.cyratia.features.team.state.TeamMessagesState
import com.cyratia.cyratia.features.team.viewmodel.TeamMessagesViewModel
import com.cyratia.cyratia.features.team.viewmodel.TeamMessagesViewModel.ActionModeState
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.theme.PaddingCustom

/**
 * Composable body for the team messages list.
 */
internal class TeamMessagesScreenContent(
    private val listState: LazyListState,
    private val state: TeamMessagesState,
    private val actionModeState: ActionModeState,
    private val isArchivingConversationId: String?,
    private val vm: TeamMessagesViewModel,
    private val router: Router,
    private val context: Context,
    private val selectedFilter: String,
    private val chatsFilter: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(bottom = PaddingCustom.fab),
        ) {
            items(state.items) { item ->
                val isItemSelected = item.id == actionModeState.selectedActionModeConversationData()?.conversationId
                val isItemArchiving = item.id == isArchivingConversationId
                // Keyed remember rebuilds the tap lambda only when one of these inputs changes;
                // the row's MessageGroupItem argument is ignored and the captured item is used
                // instead.
                val rowTap =
                    remember(item, actionModeState, vm, router, context) {
                        { _: MessageGroupItem -> onMessageGroupClick(item, actionModeState, vm, router, context) }
                    }
                val rowLongClick =
                    remember(item, actionModeState, vm) {
                        {
                            // Long presses on non-chat items do nothing.
                            if (item is MessageGroupItem.Chat) {
                                // With no action mode active, a long press starts it for this
                                // chat; in any other action mode state it stops action mode, even
                                // when a different chat is pressed.
                                if (actionModeState is ActionModeState.NoActionMode) {
                                    vm.startMessagesActionMode(
                                        selectedConversationId = item.id,
                                        isTeamConversation = item.isTeamConversation,
                                        isMuted = item.isMuted,
                                    )
                                } else {
                                    vm.stopMessagesActionMode()
                                }
                            }
                        }
                    }
                MessageGroupRow(
                    uiState =
                        MessageGroupRowUiState(
                            item = item,
                            isSelected = isItemSelected,
                            isLoading = isItemArchiving,
                            onClick = rowTap,
                            onLongClick = rowLongClick,
                        ),
                )
            }
            // The string comparison decides whether the trailing archived row is added, so it
            // shows only under the chats filter and sits below every message row.
            if (selectedFilter == chatsFilter) {
                item {
                    TeamMessages.ArchivedChatsRow(
                        router = router,
                    )
                }
            }
        }
    }
}
