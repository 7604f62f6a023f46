/*
 * Asks to load upcoming events for the listed teams, and notes whether the user asked to refresh.
 */
package com.cyratia.cyratia.features.schedule

import com.cyratia.core.models.Action

data class LoadUpcomingEventsAction(
    val teamIds: List<String>,
    val userRequestedRefresh: Boolean): Action
