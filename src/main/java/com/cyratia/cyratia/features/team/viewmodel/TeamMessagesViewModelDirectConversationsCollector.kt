/*
 * Copies each direct conversations state from the repository into the view model's LiveData,
 * rechecks combined conversation loading, and reports success or failure to Sentry.
 */
package com.cyratia.cyratia.features.team.viewmodel

import com.cyratia.cyratia.analytics.sentry.chat.SentryChatEvent
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository.DirectConversationsState

import kotlinx.coroutines.flow.FlowCollector

internal class TeamMessagesViewModelDirectConversationsCollector(
    private val viewModel: TeamMessagesViewModel
) : FlowCollector<DirectConversationsState> {

    override suspend fun emit(value: DirectConversationsState) {
        viewModel.directConversationLiveData.value = value

        // Runs after the LiveData assignment, so this value is already stored when loading is
        // rechecked.
        viewModel.determineIsConversationLoading()

        // Any state other than Success and Failure is not reported.
        when (value) {
            is DirectConversationsState.Success -> {
                viewModel.reportSentryChatEvent(SentryChatEvent.Info.SuccessfullyLoadedDirectConversations)
            }

            is DirectConversationsState.Failure -> {
                viewModel.reportSentryChatEvent(SentryChatEvent.Error.FailedToLoadDirectConversations)
            }
            else -> Unit

        }
    }
}
