/*
 * Pairs team media groups with role data to decide management rights.
 */
package com.cyratia.cyratia.features.media.models

import com.cyratia.cyratia.core.models.results.GetTeamRolesResult
import com.cyratia.cyratia.core.models.snapi.TeamMediaGroup

data class TeamMediaData(
    val isPhotos: Boolean,
    val roleId: String,
    val userRoles: GetTeamRolesResult,
    val teamMediaGroups: List<TeamMediaGroup>
) {
    /**
     * False when no role matches roleId or the matched role's canManageTeam is not true.
     */
    val isOwnerOrManager: Boolean get() {
        val role = userRoles.roles.firstOrNull { it.id == roleId }
        return role?.canManageTeam == true
    }
}
