/*
 * Action to load a team; teamId defaults to null and the refresh flag to false.
 */
package com.cyratia.cyratia.core.models

class LoadTeamAction(
    val userRequestedRefresh: Boolean = false,
    val teamId: String? = null
) : Action
