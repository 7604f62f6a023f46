/*
 * Bundles the current user, team, the team's sport and plan, and the member roster that the
 * contact-import screen reads together.
 */
package com.cyratia.cyratia.features.imports.contacts

import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.User

data class ImportContactsData(
    val currentUser: User?,
    val team: Team?,
    val sport: Sport?,
    val plan: Plan?,
    val members: List<Member>,
)
