/*
 * Action with a refresh flag and a team id, defaulting to false and null.
 */
package com.cyratia.core.models

class LoadTeamAction(
    val userRequestedRefresh: Boolean = false,
    val teamId: String? = null
) : Action
