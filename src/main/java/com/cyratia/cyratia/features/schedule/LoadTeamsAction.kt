/*
 * Asks to load the listed teams; entries may be null, and the flag marks a user refresh.
 */
package com.cyratia.cyratia.features.schedule

import com.cyratia.core.models.Action

data class LoadTeamsAction(
    val teamIds: List<String?>,
    val userRequestedRefresh: Boolean): Action
