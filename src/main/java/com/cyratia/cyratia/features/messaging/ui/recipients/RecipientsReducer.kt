/*
 * Folds each incoming Result into a new RecipientsViewState by copying the previous state with one
 * part replaced. Member, user-name and team-preference results are each wrapped in a Container
 * holding their in-progress flag and item. For preferences, only the first element is kept, or
 * null when the list is empty. Toggle results flip the expanded row or one selected user ID. A
 * conversation result with an ID sets a navigation destination. Any unhandled Result returns the
 * previous state unchanged.
 */
package com.cyratia.cyratia.features.messaging.ui.recipients

import com.cyratia.cyratia.core.models.Container
import com.cyratia.cyratia.core.models.Reducer
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.SetUser
import com.cyratia.cyratia.core.models.results.GetMembersResult
import com.cyratia.cyratia.core.models.results.GetTeamPreferencesResult
import com.cyratia.cyratia.core.models.results.GetTeamUserNamesResult
import com.cyratia.cyratia.features.messaging.model.CreateConversationResult
import com.cyratia.cyratia.navigation.conversation
import javax.inject.Inject

class RecipientsReducer @Inject constructor(

) : Reducer<RecipientsViewState> {
    /**
     * Expanded-row toggling keeps at most one row open: sending the same rowId twice collapses it,
     * while a different rowId replaces the open one.
     */
    override fun reduce(previousState: RecipientsViewState, result: Result): RecipientsViewState =
        when (result) {
            is GetMembersResult ->
                previousState.copy(members = with(result) { Container(inProgress, item = members) })

            is GetTeamUserNamesResult ->
                previousState.copy(contacts = with(result) { Container(inProgress, item = userNames) })

            is ToggleRecipientCollapse ->
                previousState.copy(
                    expandedRow = if (previousState.expandedRow == result.rowId) null else result.rowId
                )

            is CreateConversationResult -> {
                // TODO: handle error case
                if (result.conversationId != null) {
                    // The first four arguments are positional and repeat members, contacts and
                    // prefs, then false. prefs.item must already hold a teamId, otherwise the !!
                    // throws a NullPointerException.
                    previousState.copy(
                        previousState.members,
                        previousState.contacts,
                        previousState.prefs,
                        false,
                        conversationDestination = conversation(
                            previousState.prefs.item?.teamId!!,
                            result.conversationId,
                            205
                        )
                    )
                } else {
                    // A null conversationId leaves the state untouched, so no destination is set.
                    previousState
                }
            }

            is SetUser ->
                previousState.copy(currentUserId = result.userId)

            is GetTeamPreferencesResult ->
                previousState.copy(prefs = with(result) { Container(inProgress, item = prefs.getOrNull(0)) })

            is ToggleRecipient ->
                previousState.copy(
                    selectedUserIds =
                        if (previousState.selectedUserIds.contains(result.userId)) {
                            // Set subtraction removes the ID; for example, {a, b} toggled with b
                            // becomes {a}.
                            previousState.selectedUserIds - result.userId
                        } else {
                            // Set addition adds the ID; for example, {a, b} toggled with c becomes
                            // {a, b, c}.
                            previousState.selectedUserIds + result.userId
                        }
                )

            else -> previousState
        }
}
