/*
 * Asks to load preferences for the listed teams; the team ids may be null.
 */
package com.cyratia.cyratia.features.schedule

import com.cyratia.core.models.Action

data class LoadPreferencesForTeamsAction(
    val teamIds: List<String?>,
    val userRequestedRefresh: Boolean): Action
