/*
 * Pairs an event's time text with the Android color resource used to show it.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab

import androidx.annotation.ColorRes
import com.cyratia.cyratia.core.models.DisplayText

data class EventTimeAndColor(
  val timeText: DisplayText,
  @ColorRes val colorRes: Int
)
