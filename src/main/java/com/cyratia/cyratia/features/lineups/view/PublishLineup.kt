package com.cyratia.cyratia.features.lineups.view

import com.cyratia.cyratia.core.models.snapi.EventLineup

/**
 * Publish the event lineup.
 */
internal suspend fun LineupManageDataWrapper.publishLineup(
  eventLineup: EventLineup,
  onComplete: (publishedEventLineup: EventLineup?, t: Throwable?) -> Unit) {

  // Any Throwable from publishing reaches onComplete with a null lineup instead of propagating.
  try {
    val publishedEventLineup = eventRepo.publishEventLineup(eventLineup)
    onComplete(publishedEventLineup, null)
  } catch (t: Throwable) {
    onComplete(null, t)
  }
}
