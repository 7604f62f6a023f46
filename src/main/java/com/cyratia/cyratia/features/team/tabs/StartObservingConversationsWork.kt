/*
 * Authenticates with Firebase for the current team, then collects two conversation flows in
 * parallel on the given scope and passes every result to onConversationResult.
 */
package com.cyratia.cyratia.features.team.tabs

import com.cyratia.core.data.repository.FirebaseAuthResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun TeamTabsViewModel.startObservingConversationsWork(scope: CoroutineScope) {
    val teamId = appSession.userSession().teamSession().teamId
    val authReady = firebaseAuthRepo.authenticateWithFirebaseIfNecessary(teamId)
    // Any result other than Ready ends the work without listening.
    if (authReady !is FirebaseAuthResult.Ready) return
    // awaitAll suspends while either listener is still collecting and throws as soon as one fails.
    listOf(
        scope.async {
            conversationsRepository.listenForTeamConversation(teamId).collect {
                onConversationResult(it)
            }
        },
        scope.async {
            conversationsRepository.listenForConversations(teamId).collect {
                onConversationResult(it)
            }
        },
    ).awaitAll()
}
