/*
 * Holds a user UUID, team id and UTC date, which defaults to the current UTC day when each
 * instance is constructed; data-class equality compares all three.
 */
package com.cyratia.shared.analytics

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

data class HomeScreenLoadedEventHash(
  val userUuid: String,
  val teamId: Long,
  val utcDate: LocalDate = Clock.System.todayIn(TimeZone.UTC)
)
