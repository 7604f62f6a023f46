package com.cyratia.core.models.snapi

import org.joda.time.DateTime

/**
 * SNAPI representation of a team role (combination of a member and contact item)
 */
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
    val parentId: String,
    val teamId: String,
    val birthday: DateTime?,
    val gender: String?,
    val userId: String,
    val divisionId: String
) {

    /**
     * Managers, owners and commissioners can manage the team
     */
    val canManageTeam: Boolean = isManager || isOwner || isCommissioner

    /**
     * Unlike canManageTeam, this leaves out commissioners who are neither manager nor owner.
     */
    val isManagerOrOwner: Boolean = isManager || isOwner

    companion object {

        /**
         * Create a new instance from a [Member] and [Contact] item
         */
        fun fromItems(member: Member, contact: Contact) = TeamRole(
            id = contact.id,
            name = "${member.firstName} ${member.lastName}",
            photoLink = member.memberPhotoLink,
            isManager = member.isManager,
            isOwner = member.isOwner,
            isCommissioner = member.isCommissioner,
            isLeagueOwner = member.isLeagueOwner,
            isNonPlayer = member.isNonPlayer,
            parentId = member.id,
            teamId = contact.teamId,
            position = member.position,
            birthday = member.birthdayDateTime(),
            gender = member.gender,
            userId = member.userId,
            divisionId = member.divisionId
        )
    }

    /**
     * Get the role of the contact on team
     * (League Commissioner, Team Owner, Team Manager, Non-player, Player)
     */
    fun getRoleType(): String {
        // Order matters: the first matching flag wins, so a commissioner who also owns the team is
        // reported as "League Commissioner".
        return when {
            isCommissioner -> "League Commissioner"
            isOwner -> "Team Owner"
            isManager -> "Team Manager"
            isNonPlayer -> "Non-player"
            else -> "Player"
        }
    }

    /**
     * Gets whether or not the user can access a team; a commissioner of one of the
     * given divisions can access teams other than their own
     */
    fun canAccessTeam(teamId: String?, divisionIds: List<String>?): Boolean = when {
        // Membership of the same team grants access whatever the role, and is checked before
        // divisions.
        this.teamId == teamId -> true
        // Without division ids, access to any other team is refused, even for commissioners.
        divisionIds == null -> false
        else -> divisionIds.contains(divisionId) && isCommissioner
    }
}
