/*
 * Data class implementing Action that holds the team ids whose roles should load, plus a flag for
 * a refresh the user asked for.
 */
package com.cyratia.cyratia.features.schedule.upcoming

import com.cyratia.core.models.Action

data class LoadRolesForTeamsAction(
        val teamIds: List<String>,
        val userRequestedRefresh: Boolean
) : Action
