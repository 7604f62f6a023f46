/*
 * A Result bundling loaded creation data: team and event ids, a TeamRole, the request code,
 * suggestion and member lists, and an optional AdContext.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.model

import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.SuggestedAssignment
import com.cyratia.cyratia.core.models.snapi.TeamRole

/**
 * Only adContext is nullable; both lists are non-null but may be empty.
 */
data class LoadedInitialCreateResult(
    val teamId: String,
    val eventId : String,
    val role: TeamRole,
    val requestCode: Int,
    val allSuggestionsList : List<SuggestedAssignment>,
    val members: List<Member>,
    val adContext: AdContext?
) : Result
