package com.cyratia.cyratia.features.lineups.view

import com.cyratia.cyratia.core.models.snapi.EventLineup
import kotlin.coroutines.cancellation.CancellationException

/**
 * Publish the event lineup.
 */
internal suspend fun LineupManageDataWrapper.publishLineup(
  eventLineup: EventLineup,
  onComplete: (publishedEventLineup: EventLineup?, t: Throwable?) -> Unit) {

  // Any Throwable from publishing, other than cancellation, reaches onComplete with a null lineup instead of propagating.
  val publishedEventLineup = try {
    eventRepo.publishEventLineup(eventLineup)
  } catch (e: CancellationException) {
    throw e
  } catch (t: Throwable) {
    onComplete(null, t)
    return
  }
  onComplete(publishedEventLineup, null)
}
