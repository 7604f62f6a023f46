/*
 * Describes conversation screen outcomes as a sealed hierarchy, with the failure cases grouped
 * under Error. Each failure keeps the team and conversation ids it was for and a fixed error
 * number, and three failures also carry the result object that failed.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.core.data.repository.FirebaseAuthResult
import com.cyratia.cyratia.features.messaging.model.GetConversationResult

sealed class ConversationScreenData {
    /**
     * Each subclass passes its own constant for errorNumber, from 1 to 8. Because errorNumber is
     * declared here and not in the data-class constructors, equals, hashCode and copy ignore it.
     */
    sealed class Error(open val teamId: String,
                       open val conversationId: String,
                       val errorNumber: Int) : ConversationScreenData() {
        /**
         * The ids are overridden as constructor properties so that they take part in data-class
         * equality and copy.
         */
        data class TeamResolvingError(override val teamId: String,
                                      override val conversationId: String,
                                      val resolveResult: SelectedTeamResolveResult) : Error(teamId, conversationId, 1)
        data class FirebaseAuthError(override val teamId: String,
                                     override val conversationId: String,
                                     val authResult: FirebaseAuthResult) : Error(teamId, conversationId, 2)
        data class ConversationError(override val teamId: String,
                                     override val conversationId: String,
                                     val conversationResult: GetConversationResult) : Error(teamId, conversationId, 3)
        /**
         * These four failures hold only the ids, so the error number alone tells them apart.
         */
        data class UserLoggedOut(override val teamId: String,
                                 override val conversationId: String) : Error(teamId, conversationId, 4)
        data class RolesResultEmpty(override val teamId: String,
                                    override val conversationId: String) : Error(teamId, conversationId, 5)
        data class MissingTeam(override val teamId: String,
                               override val conversationId: String) : Error(teamId, conversationId, 6)
        data class EmptyUserNames(override val teamId: String,
                               override val conversationId: String) : Error(teamId, conversationId, 7)
        data class NoCurrentUser(override val teamId: String,
                               override val conversationId: String) : Error(teamId, conversationId, 8)
    }
}
