/*
 * Bundles everything loaded before editing an assignment into one Result: the assignment, its team
 * and event ids, role, request code, suggestions and members, plus an ad context that may be null.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.model

import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.snapi.Assignment
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.SuggestedAssignment
import com.cyratia.cyratia.core.models.snapi.TeamRole

data class LoadedInitialDataResult(
    val currentAssignment: Assignment,
    val adContext: AdContext?,
    val teamId: String,
    val eventId: String,
    val role: TeamRole,
    val requestCode: Int,
    val suggestedAssignments: List<SuggestedAssignment>,
    val members: List<Member>,
) : Result
