/*
 * Builds each new immutable view state by copying the previous one. The arguments result sets the
 * three ids. Each lookup result replaces one Container with its progress flag and value. Any other
 * result returns the previous state unchanged.
 */
package com.cyratia.cyratia.deeplinkmassager

import com.cyratia.cyratia.core.models.Container
import com.cyratia.cyratia.core.models.Reducer
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.results.GetTeamConversationIdResult
import com.cyratia.cyratia.core.models.results.GetUnifiedMessagingTeamChatResult
import javax.inject.Inject

class DeeplinkMassagerReducer @Inject constructor() : Reducer<DeeplinkMassagerViewState> {
    override fun reduce(previousState: DeeplinkMassagerViewState, result: Result): DeeplinkMassagerViewState {
        return when (result) {
            is SetArgumentsActionResult -> {
                // roomId is copied as given; the view model fills it with the same value as
                // teamId.
                previousState.copy(
                    teamId = result.teamId,
                    roleId = result.roleId,
                    roomId = result.roomId
                )
            }
            is GetTeamConversationIdResult -> {
                // The item is null when the repository lookup failed; with inProgress false, the
                // renderer then falls back to the archived chat or the team screen.
                previousState.copy(
                    conversationId = Container(inProgress = result.inProgress, item = result.conversationId)
                )
            }
            is GetUnifiedMessagingTeamChatResult -> {
                previousState.copy(
                    isUnifiedMessagingTeamChat = Container(
                        inProgress = result.inProgress,
                        item = result.isUnifiedMessagingTeamChat
                    )
                )
            }
            else -> {
                previousState
            }
        }
    }

}
