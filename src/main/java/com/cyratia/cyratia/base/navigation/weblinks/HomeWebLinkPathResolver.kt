/*
 * Resolves links whose last path segment is "home". The team id comes from a leading path segment
 * or from team_id. Then role_id and arg_role_member_id choose between a full team destination and
 * the role resolver. A link with no team id goes to the team list.
 */
package com.cyratia.cyratia.base.navigation.weblinks

import android.net.Uri

import com.cyratia.cyratia.base.navigation.roleResolver
import com.cyratia.cyratia.base.navigation.team
import com.cyratia.cyratia.base.navigation.teamList
import com.cyratia.cyratia.core.models.PendingDestination
import com.cyratia.cyratia.navigation.Destination

class HomeWebLinkPathResolver: WebLinkPathResolver {

    override fun canHandlePath(link: Uri): Boolean {
        // Matches both "/home" and "/123/home".
        return "home" == link.lastPathSegment
    }

    override fun getDestination(link: Uri): Destination {
        val teamId = getTeamId(link)
        return if (teamId != null) {
            val roleId = link.query("role_id")
            if (roleId != null) {
                val roleMemberId = link.query("arg_role_member_id")
                if (roleMemberId != null) {
                    // No nav index is passed here, so the team destination gets whatever default
                    // it defines.
                    team(
                        teamId = teamId,
                        roleId = roleId,
                        memberId = roleMemberId
                    )
                } else {
                    // The whole link is kept as a pending destination for the role resolver.
                    roleResolver(teamId, roleId, PendingDestination(link.toString()))
                }
            } else {
                roleResolver(teamId, PendingDestination(link.toString()))
            }
        } else {
            teamList()
        }
    }

    /**
     * With only one segment, as in "/home?team_id=7", the query supplies "7".
     */
    private fun getTeamId(uri: Uri): String? {
        // A first path segment ahead of the home segment takes precedence over team_id. For "/123/home"
        // the team id is "123".
        return uri.pathSegments.takeIf { it.size > 1 }?.getOrNull(0) ?: uri.query("team_id")
    }

    private fun Uri.query(key: String): String? {
        return this.getQueryParameter(key)
    }

}
