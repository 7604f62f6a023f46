/*
 * Marks an event as home, away or hidden, each case being a single shared object.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab

sealed class EventHomeAwayState {
  object HomeEvent : EventHomeAwayState()

  object AwayEvent : EventHomeAwayState()

  object Hidden : EventHomeAwayState()
}
