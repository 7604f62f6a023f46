/*
 * Holds the conversation detail screen's state and derives the participant rows, group title and
 * out-of-date-app flag from it. Each derived value is computed only when team user names are not
 * loading and the conversation and current user id are set; otherwise it falls back to an empty
 * list, null or false. rowList is a stored property computed once at construction, so it changes
 * only when a new copy of the state is made.
 */
package com.cyratia.cyratia.features.messaging.ui.conversationdetail

import com.cyratia.cyratia.core.models.Container
import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.core.models.UserName
import com.cyratia.cyratia.core.models.ViewState
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.features.messaging.model.Conversation
import com.cyratia.cyratia.features.messaging.ui.conversation.ConversationDetailRow

data class ConversationDetailViewState(
    val isLoading: Boolean = false,
    val conversation: Conversation? = null,
    val currentUserId: String? = null,
    val userName: String? = null,
    val teamUserNames: Container<List<UserName>> = Container(),
    val members: Container<List<Member>> = Container(),

    val isGroupNameEditDialogShowing: Boolean = false,
    val shouldShowNewGroupNameEditDialog: Boolean = false,
    val titleDialogTitle: String? = null,
    val groupNameChanged: Boolean = false,

    val shouldDisplayError: Boolean = false,
    val shouldRefreshConversation: Boolean = false,
) : ViewState {
    /**
     * Lists the conversation's other users once each, sorted by first name. For example, users A,
     * B, B and the current user C give rows for A and B.
     */
    val rowList: List<Row> = if (teamUserNames.inProgress.not() && teamUserNames.item != null && conversation != null && currentUserId != null) {
        teamUserNames.item
            .filter { conversation.users.contains(it.userId) }
            .filterNot { it.userId == currentUserId }
            .distinctBy { it.userId }
            .sortedBy { it.firstName }
            .map {
                // If members have not loaded or none match the memberId, photoLink is null.
                val member = members.item?.firstOrNull { member -> member.id == it.memberId }
                ConversationDetailRow(
                    rowId = it.userId,
                    contactName = it.userName,
                    memberId = it.memberId,
                    photoLink = member?.memberPhotoLink,
                    contactNeedsToUpdateApp = it.isShownUnreachableForChatBanner,
                )
            }
    } else {
        emptyList()
    }

    /**
     * Unlike groupName, this does not require teamUserNames.item to be loaded.
     */
    val hasGroupName: Boolean
        get() = teamUserNames.inProgress.not() && conversation != null && currentUserId != null && conversation.hasGroupTitle()
    val groupName: DisplayText?
        get() = if (teamUserNames.inProgress.not() && teamUserNames.item != null && conversation != null && currentUserId != null) {
            conversation.getTitleLine(currentUserId, teamUserNames.item)
        } else {
            null
        }

    /**
     * Unlike rowList, this keeps the current user, so their own flag counts too.
     */
    fun isOneOrMoreUsersUsingOutOfDateApp(): Boolean {
        return if (teamUserNames.inProgress.not() && teamUserNames.item != null && conversation != null && currentUserId != null) {
            val usersNames = teamUserNames.item
                .filter { conversation.users.contains(it.userId) }
                .distinctBy { it.userId }

            usersNames.filter { it.isShownUnreachableForChatBanner }.isNotEmpty()
        } else {
            false
        }
    }
}
