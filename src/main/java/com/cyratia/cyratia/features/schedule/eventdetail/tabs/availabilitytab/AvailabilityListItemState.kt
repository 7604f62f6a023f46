/*
 * Models the rows of an availability list as a sealed hierarchy: each row is either one member's
 * entry or a section header for one reply status. Item holds the member, their chosen option,
 * note, timestamps and jersey data, plus flags for what the row may show or edit. The four Header
 * subclasses hold a UserCount and a count of emailable members. Because the hierarchy is sealed, a
 * `when` over these states can cover every case without an else branch.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab

import com.cyratia.cyratia.core.models.snapi.Availability
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.AvailabilityOption
import org.joda.time.DateTime

sealed class AvailabilityListItemState {

    data class Item(
        val showAvailOptions: Boolean,
        val canEditUserNote: Boolean,
        val availOptionChosen: AvailabilityOption,
        val memberName: String,
        val memberFirstName: String,
        val imageUrl: String?,
        val availNote: String?,
        val createdAt: DateTime?,
        val updatedAt: DateTime?,
        val jerseyNumberAsLong: Long,
        val jerseyNumberDisplayString: String?,
        val member: Member,
        val isCurrentUser: Boolean,
        val availability: Availability
    ) : AvailabilityListItemState()

    /**
     * Each subclass overrides emailableMembers with its own property and also passes the same
     * value to this constructor. The base class is the only place that stores count.
     */
    sealed class Header(
        val count: UserCount,
        open val emailableMembers: Int
    ) : AvailabilityListItemState() {

        class NoReply(
            count: UserCount,
            override val emailableMembers: Int
        ) : Header(
            count = count,
            emailableMembers = emailableMembers
        )
        class Going(
            count: UserCount,
            override val emailableMembers: Int
        ) : Header(
            count = count,
            emailableMembers = emailableMembers
        )

        class NotGoing(
            count: UserCount,
            override val emailableMembers: Int
        ) : Header(
            count = count,
            emailableMembers = emailableMembers
        )

        class Maybe(
            count: UserCount,
            override val emailableMembers: Int
        ) : Header(
            count = count,
            emailableMembers = emailableMembers
        )
    }
}
