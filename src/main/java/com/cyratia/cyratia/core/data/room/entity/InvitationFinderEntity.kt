/*
 * Stores one invitation lookup result as a Room row and converts it to and from the
 * InvitationFinder model. The secondary constructor builds a row from the model. toData rebuilds
 * the model from the row, copying the same five fields both ways.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.InvitationFinder

@Entity
data class InvitationFinderEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "emailAddress") val emailAddress: String,
    @ColumnInfo(name = "hasExistingTeam") val hasExistingTeam: Boolean,
    @ColumnInfo(name = "isExistingUser") val isExistingUser: Boolean,
    @ColumnInfo(name = "isInvitationPending") val isInvitationPending: Boolean,

) : CacheEntity<InvitationFinder>() {

    constructor(invitationFinder: InvitationFinder) : this(
        invitationFinder.id,
        invitationFinder.emailAddress,
        invitationFinder.hasExistingTeam,
        invitationFinder.isExistingUser,
        invitationFinder.isInvitationPending,
    )

    override fun toData(): InvitationFinder {
        return InvitationFinder(
            id = id,
            emailAddress = emailAddress,
            hasExistingTeam = hasExistingTeam,
            isExistingUser = isExistingUser,
            isInvitationPending = isInvitationPending,
        )
    }
}
