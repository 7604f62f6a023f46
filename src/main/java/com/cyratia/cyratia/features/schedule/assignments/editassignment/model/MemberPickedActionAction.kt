/*
 * Action pairing a member picker outcome with the id of its team.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.model

import com.cyratia.cyratia.core.models.Action

data class MemberPickedActionAction(
    val result: MemberPickerResult,
    val teamId: String,
) : Action
