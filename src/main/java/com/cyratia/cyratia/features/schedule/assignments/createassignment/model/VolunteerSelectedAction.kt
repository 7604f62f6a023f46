/*
 * Action pairing a volunteer selection choice with the team it applies to.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.model

import com.cyratia.cyratia.core.models.Action

data class VolunteerSelectedAction(
    val choice: VolunteerSelectionChoice,
    val teamId: String
) : Action
