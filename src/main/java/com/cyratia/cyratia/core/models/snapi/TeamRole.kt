/*
 * Holds one person's role on a team, built by fromItems from a Member and a Contact, with
 * permission flags derived from its role booleans. canAccessTeam checks access by team or
 * division. The nested RoleType turns either a server string or a TeamRole's flags into a single
 * role category.
 */
package com.cyratia.cyratia.core.models.snapi

import org.joda.time.DateTime

data class TeamRole(
        val id: String,
        val name: String,
        val photoLink: String?,
        val position: String,
        val isManager: Boolean,
        val isNonPlayer: Boolean,
        val isOwner: Boolean,
        val isCommissioner: Boolean,
        val isLeagueOwner: Boolean,
        val contactIdForMessages: String,
        val parentId: String,
        val teamId: String,
        val birthday: DateTime?,
        val gender: String?,
        val userId: String,
        val divisionId: String
) {

    /**
     * These flags are computed once from the constructor values, so a copy made with copy()
     * computes them again from its own values.
     */
    val canManageTeam: Boolean = isManager || isOwner || isCommissioner
    val isManagerOrOwner: Boolean = isManager || isOwner
    val isLeagueAdmin: Boolean = isLeagueOwner || isCommissioner

    /**
     * An exact team match is enough; otherwise only a commissioner whose own divisionId is in
     * divisionIds gets access, so a null or empty list gives false. E.g. teamId "a" against
     * this.teamId "b", with divisionIds ["d1"], divisionId "d1" and isCommissioner true, returns
     * true.
     */
    fun canAccessTeam(teamId: String?, divisionIds: List<String>?) : Boolean =
            if (this.teamId == teamId) {
                true
            } else {
                (divisionIds != null && divisionIds.any{ divisionId == it} && isCommissioner)
            }

    companion object {
        /**
         * When the member's userId equals the given userId, contactIdForMessages is the member id
         * prefixed with "1"; otherwise it is the contact's id. The name joins the first and last
         * names with one space.
         */
        fun fromItems(userId: String, member: Member, contact: Contact): TeamRole =
           TeamRole(id = contact.id,
           isManager = member.isManager,
           isOwner = member.isOwner,
           isCommissioner = member.isCommissioner,
           isLeagueOwner = member.isLeagueOwner,
           isNonPlayer = member.isNonPlayer,
           name = "${member.firstName} ${member.lastName}",
           photoLink = member.memberPhotoLink,
           position = member.position,
           contactIdForMessages = if (member.userId == userId) "1${member.id}" else contact.id,
           parentId = member.id,
           teamId = contact.teamId,
           birthday = member.birthdayDateTime(),
           gender = member.gender,
           userId = member.userId,
           divisionId = member.divisionId)
    }
    enum class RoleType(val serverName: String, val analyticsName: String) {
        Unknown("unknown", "Unknown"),
        Player("player", "Player"),
        NonPlayer("non-player", "Non-player"),
        TeamManager("team_manager", "Team Manager"),
        TeamOwner("team_owner", "Team Owner"),
        LeagueCommissioner("commissioner", "League Commissioner"),
        LeagueOwner("league_owner", "League Owner");

        companion object {
            /**
             * Any string that matches no serverName exactly, including one that differs only in
             * case, falls back to Unknown.
             */
            fun fromServerValue(serverValue: String): RoleType =
                    RoleType.values().firstOrNull{ it.serverName == serverValue } ?: Unknown

            /**
             * The flags are checked from league level down, so a league owner who is also a
             * manager maps to LeagueOwner, and a role with no flags set maps to Player.
             */
            fun fromTeamRole(teamRole: TeamRole): RoleType =
                    if (teamRole.isLeagueOwner) {
                        LeagueOwner
                    } else if (teamRole.isCommissioner) {
                        LeagueCommissioner
                    } else if (teamRole.isOwner) {
                        TeamOwner
                    } else if (teamRole.isManager) {
                        TeamManager
                    } else if (teamRole.isNonPlayer) {
                        NonPlayer
                    } else {
                        Player
                    }
        }
    }
}
