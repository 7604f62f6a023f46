/*
 * Starts ten data fetches concurrently in the caller's scope and suspends until all of them
 * finish, discarding their results.
 */
package com.cyratia.cyratia.features.team.tabs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class MessagesTabDataLoader(private val model: TeamTabsViewModel) {

  suspend operator fun invoke(scope: CoroutineScope) {

    // awaitAll fails as soon as any fetch fails, and in a non-supervisor scope that failure also
    // cancels the other fetches.
    awaitAll(
      scope.async { messagesTabDataPart1(model) },
      scope.async { messagesTabDataPart2(model) },
      scope.async { messagesTabDataPart3(model) },
      scope.async { messagesTabDataPart4(model) },
      scope.async { messagesTabDataPart5(model) },
      scope.async { messagesTabDataPart6(model) },
      scope.async { messagesTabDataPart7(model) },
      scope.async { messagesTabDataPart8(model) },
      scope.async { model.userRepo.messageData(true) },
      scope.async { messagesTabDataPart10(model) },
    )
  }
}
