/*
 * Posts the team to teamLiveData on every call, but updates default reactions for its sport only
 * while defaultReactionsUpdated is still false.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.core.models.snapi.Team

internal suspend fun ConversationViewModel.updateDefaultReactions(team: Team) {
    teamLiveData.postValue(team)
    if (!defaultReactionsUpdated) {
        conversationsRepository.updateDefaultReactionsLv(team.sportId, false)
        defaultReactionsUpdated = true
    }
}
