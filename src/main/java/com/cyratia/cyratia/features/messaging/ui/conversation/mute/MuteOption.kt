/*
 * Defines the closed set of mute choices, each carrying its display text. Only MuteWithDuration
 * holds a relative length in millis.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation.mute

import com.cyratia.cyratia.core.models.DisplayText

sealed class MuteOption(val displayText: DisplayText) {
  class MuteWithDuration(
    displayText: DisplayText,
    val millisInTheFuture: Long
  ) : MuteOption(displayText)

  class MuteUntilTomorrow(
    displayText: DisplayText
  ) : MuteOption(displayText)

  class MuteUntilUnMute(
    displayText: DisplayText
  ) : MuteOption(displayText)
}
