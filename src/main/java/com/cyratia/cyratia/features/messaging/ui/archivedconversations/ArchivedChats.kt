/*
 * Shows the archived conversations held by a view model and lets the user unarchive them one at a
 * time. The screen follows the view model's state: a centred spinner while loading, a scrolling
 * list on success, and an error dialog on failure. A long press on a row selects it, which puts
 * the top bar into contextual mode with a single unarchive action. While a conversation is
 * selected, tapping a row changes the selection instead of opening the conversation. Both the
 * selected id and the unarchiving id are read only from the success state.
 */
package com.cyratia.cyratia.features.messaging.ui.archivedconversations

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyratia.android.mojito.library.ui.GenericErrorDialog
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.messaging.ui.component.MessageGroupRow
import com.cyratia.cyratia.features.messaging.ui.component.MessageGroupRowUiState
import com.cyratia.cyratia.navigation.NavigationAnimations
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.navigation.conversation
import com.cyratia.ui.component.Action
import com.cyratia.ui.component.ContextualTopAppBar
import com.cyratia.ui.theme.AppTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

object ArchivedChats {

    @Composable
    fun Screen(
        router: Router
    ) {
        // The view model is resolved through the Compose owner, so the same instance is reused
        // when the screen recomposes.
        val viewModel = viewModel<ArchivedChatsViewModel>()

        // Each state emission recomposes the screen, and every id derived below is recomputed.
        val uiState by viewModel.uiState.collectAsState()

        // The safe cast yields null in the loading and error states, so the top bar is never
        // contextual there.
        val contextualConversationId = (uiState as? ArchivedChatsState.Success)?.selectedConversationId
        // A row whose id equals this value is drawn in its loading state while it is being
        // unarchived.
        val unarchivingConversationId = (uiState as? ArchivedChatsState.Success)?.unarchivingConversationId

        AppTheme {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    ContextualTopAppBar(
                        title = stringResource(R.string.archived_chats_title),
                        onNavigationIconClick = { router.back() },
                        contextualActions = getContextualActions(),
                        isContextual = contextualConversationId != null,
                        onActionClick = { actionId ->
                            if (actionId == CONTEXTUAL_ACTION_UNARCHIVE && contextualConversationId != null) {
                                // The id captured in this composition is the one unarchived; the
                                // check above also ignores any other action id.
                                viewModel.unarchiveConversation(contextualConversationId)
                            }
                        },
                    )
                }
            ) { innerPadding ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                    contentAlignment = Alignment.TopStart
                ) {
                    when (val state = uiState) {
                        // The spinner is centred, while the list below starts at the top start of
                        // the box.
                        ArchivedChatsState.Loading -> CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center)
                        )
                        is ArchivedChatsState.Success -> LazyColumn(
                            modifier = Modifier.fillMaxSize()
                        ) {
                            // The top gap is a lazy item, so it scrolls away together with the
                            // rows.
                            item { Spacer(modifier = Modifier.height(16.dp)) }
                            items(state.conversations) { item ->
                                MessageGroupRow(
                                    MessageGroupRowUiState(
                                        item = item,
                                        isSelected = contextualConversationId == item.id,
                                        isLoading = unarchivingConversationId == item.id,
                                        onClick = onClick@{
                                            // In contextual mode a tap is handled like a long
                                            // press: the tapped id goes to setConversationSelected
                                            // and the navigation below is skipped.
                                            if (contextualConversationId != null) {
                                                viewModel.setConversationSelected(item.id)
                                                return@onClick
                                            }
                                            // The destination is built from the view model's
                                            // teamId and the row's conversation id.
                                            router.navigateTo(
                                                destination = conversation(viewModel.teamId, item.id),
                                                animations = NavigationAnimations.standardAnimations
                                            )
                                        },
                                        onLongClick = {
                                            viewModel.setConversationSelected(item.id)
                                        }
                                    )
                                )
                            }
                        }
                        is ArchivedChatsState.Error -> GenericErrorDialog {
                            // The dialog's callback leaves this screen and does not retry loading.
                            router.back()
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the single contextual action; it must be composable because stringResource reads the
     * label from the current composition.
     */
    @Composable
    private fun getContextualActions(): ImmutableList<Action> = listOf(
        Action(
            id = CONTEXTUAL_ACTION_UNARCHIVE,
            name = stringResource(R.string.messages_action_unarchive_chat),
            iconDrawableResourceId = R.drawable.ic_unarchive_rounded_fill0_wght400_grad0_opsz24
        )
    ).toImmutableList()

    /**
     * This id links the action built above to the check in onActionClick, so the two must stay
     * equal.
     */
    private const val CONTEXTUAL_ACTION_UNARCHIVE = "contextual_action_unarchive"
}
