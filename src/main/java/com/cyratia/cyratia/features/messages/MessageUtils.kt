/*
 * Resolves a display name and a thumbnail photo link for a member id by searching the given lists
 * in order. It falls back to the next list when a match is missing or blank.
 */
package com.cyratia.cyratia.features.messages

import com.cyratia.cyratia.core.models.UserName
import com.cyratia.cyratia.core.models.snapi.Member

object MessageUtils {

    private const val UNKNOWN_NAME = "Unknown"
    /**
     * Used as both the width and the height of the requested thumbnail.
     */
    private const val THUMBNAIL_SIZE = 100

    // Looks in team members, then user names, then division members.
    fun getNameForMemberId(
        userNames: List<UserName>,
        members: List<Member>,
        divisionMembers: List<Member>,
        memberId: String
    ): String {
        // A blank name from members or userNames falls through to the next source, but a division
        // member's name is returned even when blank. "Unknown" is used only when the division list
        // has no match or its name is null.
        return members.find { it.id == memberId }?.fullName
            .takeUnless { it.isNullOrBlank() }
            ?: userNames.find { it.memberId == memberId }?.fullName
                .takeUnless { it.isNullOrBlank() }
            ?: divisionMembers.find { it.id == memberId }?.fullName
            ?: UNKNOWN_NAME
    }

    fun getThumbnailUrlForMemberId(
        members: List<Member>,
        divisionMembers: List<Member>,
        memberId: String
    ): String? {
        val photoLink = members.find { it.id == memberId }
            ?.getPhotoLink(THUMBNAIL_SIZE, THUMBNAIL_SIZE)

        // Division members are searched only when the team member is missing or has a null or
        // blank link, so the result is null if neither list yields one.
        return if (photoLink.isNullOrBlank()) {
            divisionMembers.find { it.id == memberId }
                ?.getPhotoLink(THUMBNAIL_SIZE, THUMBNAIL_SIZE)
        } else {
            photoLink
        }
    }
}
