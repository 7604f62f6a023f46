/*
 * Reacts to connectivity signals: a true value may trigger a full reload and always rechecks
 * conversation loading, while false values are ignored.
 */
package com.cyratia.cyratia.features.team.viewmodel

import com.cyratia.cyratia.analytics.sentry.chat.SentryChatEvent
import com.cyratia.cyratia.features.team.viewmodel.TeamMessagesViewModel.TeamMessagesLoadingState

import kotlinx.coroutines.flow.FlowCollector

internal class TeamMessagesViewModelConnectivityCollector(
    private val viewModel: TeamMessagesViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            // Reloads only from None or Failure, so a load in any other state is not restarted.
            if (listOf(TeamMessagesLoadingState.None, TeamMessagesLoadingState.Failure).contains(viewModel.pageLoadingState)) {
                viewModel.loadAllData()
                viewModel.reportSentryChatEvent(SentryChatEvent.Info.RegainedConnectivityLoadChatList)
            }

            viewModel.determineIsConversationLoading()
        }
    }
}
