package com.cyratia.cyratia.features.lineups.view

import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.EventLineup
import com.cyratia.cyratia.core.models.snapi.EventLineupEntry

/**
 * Save the lineup entries associated with this lineup.
 */
internal suspend fun LineupManageDataWrapper.saveLineup(
  lineup: EventLineup,
  entries: List<EventLineupEntry>,
  notify: Boolean,
  event: Event,
  memberToNotify: String?,
  onComplete: (t: Throwable?) -> Unit) {

  // Entries are created before notifying, so a failed create never sends a notification.
  try {
    // create the entries
    eventRepo.createLineupEntries(lineup.id, entries)

    // were we requested to send a notification
    if (notify && !event.isRepeating) {
      // A null member, a repeating event or notify false all skip notifying without error.
      memberToNotify?.let {
        eventRepo.notifyEventMember(event, it)
      }
    }
  } catch (t: Throwable) {
    // Return so onComplete runs once per call.
    onComplete(t)
    return
  }

  onComplete(null)
}
