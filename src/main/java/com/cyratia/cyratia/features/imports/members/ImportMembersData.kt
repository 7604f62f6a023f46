/*
 * Groups the active teams, an optional sport and the importable members into one value.
 */
package com.cyratia.cyratia.features.imports.members

import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team

data class ImportMembersData(
    val activeTeams: List<Team>,
    val sport: Sport?,
    val importableMembers: List<Member>
)
