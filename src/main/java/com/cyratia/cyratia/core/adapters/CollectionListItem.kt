/*
 * Models every row kind a collection list can show as a sealed hierarchy, each subclass carrying
 * the fields its row needs plus an id. Member derives its display text: a trimmed full name, a
 * role label when no position is set, and a sized thumbnail link. DeviceContact keeps selection
 * state, phones and emails that can change after it is built.
 */
package com.cyratia.cyratia.core.adapters

import com.cyratia.cyratia.core.models.DeviceContactEmail
import com.cyratia.cyratia.core.models.DeviceContactPhone

sealed class CollectionListItem(open val id: String) {

    /**
     * Every header passes an empty id, so no two headers differ by id.
     */
    data class SectionHeader(val title: String) : CollectionListItem("")

    data class Member(
        override val id: String,
        val firstName: String,
        val lastName: String,
        val isManager: Boolean,
        val isOwner: Boolean,
        val isNonPlayer: Boolean,
        val jerseyNumber: String?,
        val position: String?,
        val thumbnailLink: String?
    ) : CollectionListItem(id) {

        /**
         * Trimming drops the joining space when either name is empty, so "Ann" and "" give "Ann".
         */
        fun fullName() = (firstName + " " + lastName).trim()

        fun positionWithDefault(isNonSportsGroup: Boolean): String {
            // A non-empty position wins; otherwise a non-owner manager is "Manager", any owner is
            // "Owner", then non-players, then the default. isNonSportsGroup only changes the
            // wording.
            return if (!position.isNullOrEmpty()) position ?: ""
            else if (isManager && !isOwner) "Manager"
            else if (isOwner) "Owner"
            else if (isNonPlayer) when (isNonSportsGroup) {
                true -> "Non-Member"
                false -> "Non-Player"
            } else when (isNonSportsGroup) {
                true -> "Member"
                false -> "Player"
            }
        }

        fun thumbnailLink(widthPx: Int, heightPx: Int): String? {
            // Appends width, height and crop=fill as query parameters; a null link stays null.
            return thumbnailLink?.let { "$it?width=$widthPx&height=$heightPx&crop=fill" }
        }
    }

    data class Location(
        override val id: String,
        val name: String,
        val address: String?
    ) : CollectionListItem(id)

    data class Opponent(
        override val id: String,
        val name: String,
        val contactName: String?
    ) : CollectionListItem(id)

    data class Recipient(
        override val id: String,
        val name: String
    ) : CollectionListItem(id)

    data class TrackedItem(
        override val id: String,
        val name: String
    ) : CollectionListItem(id)

    /**
     * Because this is a data class, changing isSelected, phones or emails also changes its equals
     * and hashCode results.
     */
    data class DeviceContact(
        override val id: String,
        val displayName: String,
        val firstName: String?,
        val lastName: String?,
        val photoUri: String?,
        var isSelected: Boolean,
        val memberId: String?,
        var phones: List<DeviceContactPhone> = emptyList(),
        var emails: List<DeviceContactEmail> = emptyList()
    ) : CollectionListItem(id)
}
