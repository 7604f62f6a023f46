/*
 * Folds each incoming result into a new ConversationDetailViewState by copying the previous state
 * and changing only the fields that result concerns. Results of any other type leave the state as
 * it was. Some fields act as one-time requests, such as opening a new group-name dialog or
 * refreshing the conversation, and are cleared or replaced by later results.
 */
package com.cyratia.cyratia.features.messaging.ui.conversationdetail

import com.cyratia.cyratia.core.models.Container
import com.cyratia.cyratia.core.models.Reducer
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.results.GetCurrentUserResult
import com.cyratia.cyratia.core.models.results.GetMembersResult
import com.cyratia.cyratia.core.models.results.GetTeamUserNamesResult
import com.cyratia.cyratia.features.messaging.model.GetConversationsResult
import com.cyratia.cyratia.features.messaging.model.SetConversationTitleResult
import com.cyratia.cyratia.features.messaging.ui.conversation.SetGroupNameShownInDialog
import com.cyratia.cyratia.features.messaging.ui.conversation.SetRefreshConversationAction
import com.cyratia.cyratia.features.messaging.ui.conversation.SetShouldShowNewGroupNameEditDialog
import com.cyratia.cyratia.features.messaging.ui.conversation.SetTitleDialogIsShowing
import javax.inject.Inject

class ConversationDetailReducer @Inject constructor() : Reducer<ConversationDetailViewState> {
    override fun reduce(previousState: ConversationDetailViewState, result: Result): ConversationDetailViewState {
        return when (result) {
            is GetConversationsResult -> previousState.copy(
                conversation = result.conversations.getOrNull(0)
            )
            is GetCurrentUserResult -> previousState.copy(
                currentUserId = result.user.id,
                userName = result.user.fullName
            )
            is GetTeamUserNamesResult -> previousState.copy(
                isLoading = result.inProgress,
                teamUserNames = Container(result.inProgress, error = result.error, item = result.userNames)
            )
            is GetMembersResult -> previousState.copy(
                members = Container(result.inProgress, item = result.members)
            )
            is SetShouldShowNewGroupNameEditDialog -> previousState.copy(
                shouldShowNewGroupNameEditDialog = result.shouldShowNewDialog
            )
            is SetGroupNameShownInDialog -> previousState.copy(
                titleDialogTitle = result.title
            )
            is SetTitleDialogIsShowing -> previousState.copy(
                isGroupNameEditDialogShowing = result.isShowing,
                shouldShowNewGroupNameEditDialog = false
            )
            is SetConversationTitleResult -> previousState.copy(
                groupNameChanged = true,
                shouldDisplayError = result.error != null,
                shouldRefreshConversation = result.shouldRefreshConversation
            )
            is SetRefreshConversationAction -> previousState.copy(
                shouldRefreshConversation = result.shouldRefresh
            )
            else -> previousState
        }
    }
}
