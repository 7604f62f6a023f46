/*
 * Describes a member's role on a team, combining a contact with its parent member: the contact
 * supplies the id and name, while the member supplies team data and permission flags.
 */
package com.cyratia.core.models.snapi

data class Role(
    val source: Contact,
    val parent: Member,
    val teamId: String,
    val divisionId: String,
    val fullName: String,
    val thumbnailLink: String,
    val position: String,
    val isDivisionMember: Boolean,
    val isOwner: Boolean,
    val isManager: Boolean,
    val isNonPlayer: Boolean,
    val isCommissioner: Boolean,
    val isLeagueOwner: Boolean,
    val gender: String?,
    val birthday: String?
) {

    val id: String
        get() = source.id

    /**
     * Lets callers group roles under their member, since several contacts may share one parent.
     */
    val parentId: String
        get() = parent.id

    fun isManagerOrOwner(): Boolean {
        return isManager || isOwner
    }

    companion object {
        fun fromContactAndParent(
            contact: Contact,
            parent: Member
        ): Role {
            // Owners are also marked as managers here, so isManagerOrOwner matches isManager for
            // roles built this way. isDivisionMember is true only when divisionId has a non-blank
            // character. Gender and birthday always start as null.
            return Role(
                source = contact,
                parent = parent,
                teamId = parent.teamId,
                divisionId = parent.divisionId,
                fullName = contact.userFullName,
                thumbnailLink = parent.memberPhotoLink,
                position = parent.position,
                isManager = parent.isManager || parent.isOwner, // act as manager if owner
                isOwner = parent.isOwner,
                isNonPlayer = parent.isNonPlayer,
                isDivisionMember = parent.divisionId.isNotBlank(),
                isCommissioner = parent.isCommissioner,
                isLeagueOwner = parent.isLeagueOwner,
                gender = null,
                birthday = null
            )
        }
    }
}
