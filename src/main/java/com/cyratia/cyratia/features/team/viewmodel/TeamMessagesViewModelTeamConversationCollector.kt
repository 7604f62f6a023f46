/*
 * Copies each team conversation state into the view model's LiveData, then rechecks whether
 * conversations are loading and sends a Sentry event for success or failure; other states only
 * update LiveData and the loading check.
 */
package com.cyratia.cyratia.features.team.viewmodel

import com.cyratia.cyratia.analytics.sentry.chat.SentryChatEvent
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository

import kotlinx.coroutines.flow.FlowCollector

internal class TeamMessagesViewModelTeamConversationCollector(
    private val viewModel: TeamMessagesViewModel
) : FlowCollector<ConversationsRepository.TeamConversationState> {

    override suspend fun emit(value: ConversationsRepository.TeamConversationState) {
        viewModel.teamConversationLiveData.value = value

        viewModel.determineIsConversationLoading()

        // Any state besides Success and Failure reaches else and sends no event.
        when (value) {
            is ConversationsRepository.TeamConversationState.Success -> {
                viewModel.reportSentryChatEvent(SentryChatEvent.Info.SuccessfullyLoadedTeamConversation)
            }
            is ConversationsRepository.TeamConversationState.Failure -> {
                viewModel.reportSentryChatEvent(SentryChatEvent.Error.FailedToLoadTeamConversation)
            }
            else -> Unit
        }
    }
}
