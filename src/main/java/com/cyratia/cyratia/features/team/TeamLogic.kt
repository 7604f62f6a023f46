/*
 * Stateless checks on roles, member join date and banner display; only the join-date check reads
 * the clock.
 */
package com.cyratia.cyratia.features.team

import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.utils.toDateTime
import org.joda.time.DateTime

class TeamLogic {

    /**
     * False when activeRoleId is null or matches no role in roles.
     */
    fun isOwnerOrManagerRoleActive(roles: List<TeamRole>, activeRoleId: String?): Boolean = activeRoleId?.let { roleId ->
        roles.find { it.id == roleId }?.let { activeRole ->
            activeRole.isOwner || activeRole.isManager
        }
    } ?: false

    /**
     * Null createdAt gives false; the cutoff is now minus seven days, exclusive.
     */
    fun checkMemberAddedLastSevenDays(member: Member): Boolean = member.createdAt
        ?.toDateTime()
        ?.isAfter(DateTime.now().minusDays(7))
        ?: false

    fun shouldShowUpdateContactBanner(hasTapped: Boolean, bannerDisplayCount: Int, bannerDisplayLimit: Int): Boolean {
        return !hasTapped && bannerDisplayCount < bannerDisplayLimit
    }
}
