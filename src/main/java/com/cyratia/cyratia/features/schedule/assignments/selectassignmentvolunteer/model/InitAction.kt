/*
 * Action form of the init event's team id, role id and request code.
 */
package com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.model

import com.cyratia.cyratia.core.models.Action

data class InitAction(
    val teamId: String,
    val roleId: String,
    val requestCode: Int
) : Action
