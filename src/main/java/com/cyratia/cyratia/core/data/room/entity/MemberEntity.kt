/*
 * Caches a Member in the Room table "member", keyed by the member's id together with a type tag
 * supplied by the caller. Data goes in through the secondary constructor, which copies every
 * Member field and adds the tag. It comes back out through toData, which rebuilds a Member and
 * drops the tag. ttl gives the lifetime of each cached row to the CacheEntity base class.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.cyratia.cyratia.core.models.snapi.Member

/**
 * Because the key is composite, one member id can be stored once under each type, while a second
 * row with the same id and the same type has the same key as the first.
 */
@Entity(
    tableName = "member",
    primaryKeys = ["id", "member_type"]
)
/**
 * The columns mirror Member field for field, except memberType, which Member lacks. Only createdAt
 * may be null. A field added here must also be copied in the secondary constructor and in toData,
 * or it is lost on one side of the round trip.
 */
data class MemberEntity(
    @ColumnInfo(name = "member_type")
    val memberType: String,
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "first_name")
    val firstName: String,
    @ColumnInfo(name = "is_manager")
    val isManager: Boolean,
    @ColumnInfo(name = "is_owner")
    val isOwner: Boolean,
    @ColumnInfo(name = "is_commissioner")
    val isCommissioner: Boolean,
    @ColumnInfo(name = "is_non_player")
    val isNonPlayer: Boolean,
    @ColumnInfo(name = "last_name")
    val lastName: String,
    @ColumnInfo(name = "member_photo_link")
    val memberPhotoLink: String,
    @ColumnInfo(name = "position")
    val position: String,
    @ColumnInfo(name = "gender")
    val gender: String,
    @ColumnInfo(name = "birthday")
    val birthday: String,
    @ColumnInfo(name = "hide_age")
    val hideAge: Boolean,
    @ColumnInfo(name = "hide_address")
    val hideAddress: Boolean,
    @ColumnInfo(name = "address_street_1")
    val addressStreet1: String,
    @ColumnInfo(name = "address_street_2")
    val addressStreet2: String,
    @ColumnInfo(name = "address_city")
    val addressCity: String,
    @ColumnInfo(name = "address_state")
    val addressState: String,
    @ColumnInfo(name = "address_zip")
    val addressZip: String,
    @ColumnInfo(name = "jersey_number")
    val jerseyNumber: String,
    @ColumnInfo(name = "team_id")
    val teamId: String,
    @ColumnInfo(name = "user_id")
    val userId: String,
    @ColumnInfo(name = "is_address_hidden")
    val isAddressHidden: Boolean,
    @ColumnInfo(name = "is_age_hidden")
    val isAgeHidden: Boolean,
    @ColumnInfo(name = "last_logged_in_at")
    val lastLoggedInAt: String,
    @ColumnInfo(name = "is_activated")
    val isActivated: Boolean,
    @ColumnInfo(name = "is_invitable")
    val isInvitable: Boolean,
    @ColumnInfo(name = "is_invited")
    val isInvited: Boolean,
    @ColumnInfo(name = "invitation_declined")
    val invitationDeclined: String,
    @ColumnInfo(name = "invitation_code")
    val invitationCode: String,
    @ColumnInfo(name = "division_id")
    val divisionId: String,
    @ColumnInfo(name = "division_root_id")
    val divisionRootId: String,
    @ColumnInfo(name = "is_emailable")
    val isEmailable: Boolean,
    @ColumnInfo(name = "is_alertable")
    val isAlertable: Boolean,
    @ColumnInfo(name = "is_pushable")
    val isPushable: Boolean,
    @ColumnInfo(name = "is_league_owner")
    val isLeagueOwner: Boolean,
    @ColumnInfo(name = "is_selectable_for_chat")
    val isSelectableForChat: Boolean,
    @ColumnInfo(name = "created_at")
    val createdAt: String?,
) : CacheEntity<Member>() {

    // These are the values meant for the memberType column. The column is a plain String, so
    // nothing stops another value from being stored, and a row is only found when the query uses
    // the same string.
    companion object MemberType {
        const val MEMBER = "member"
        const val COMMISSIONER = "commissioner"
        const val IMPORTABLE_MEMBER = "importable"
        const val PERSONA = "persona"
        const val DIVISION_MEMBER = "division"
    }

    // The type comes from the caller, not from the Member. For example, saving a member with id
    // "42" once as MEMBER and once as COMMISSIONER gives two rows, ("42", "member") and ("42",
    // "commissioner"), each holding its own copy of the fields.
    constructor(memberType: String, member: Member) : this(
        memberType = memberType,
        id = member.id,
        firstName = member.firstName,
        isManager = member.isManager,
        isOwner = member.isOwner,
        isCommissioner = member.isCommissioner,
        isNonPlayer = member.isNonPlayer,
        lastName = member.lastName,
        memberPhotoLink = member.memberPhotoLink,
        position = member.position,
        gender = member.gender,
        birthday = member.birthday,
        hideAge = member.hideAge,
        hideAddress = member.hideAddress,
        addressStreet1 = member.addressStreet1,
        addressStreet2 = member.addressStreet2,
        addressCity = member.addressCity,
        addressState = member.addressState,
        addressZip = member.addressZip,
        jerseyNumber = member.jerseyNumber,
        teamId = member.teamId,
        userId = member.userId,
        isAddressHidden = member.isAddressHidden,
        isAgeHidden = member.isAgeHidden,
        lastLoggedInAt = member.lastLoggedInAt,
        isActivated = member.isActivated,
        isInvitable = member.isInvitable,
        isInvited = member.isInvited,
        invitationDeclined = member.invitationDeclined,
        invitationCode = member.invitationCode,
        divisionId = member.divisionId,
        divisionRootId = member.divisionRootId,
        isEmailable = member.isEmailable,
        isAlertable = member.isAlertable,
        isPushable = member.isPushable,
        isLeagueOwner = member.isLeagueOwner,
        isSelectableForChat = member.isSelectableForChat,
        createdAt = member.createdAt
    )

    // memberType is not carried into the result. Members read from rows of different types look
    // alike once converted, so a caller that needs the type has to keep track of which type it
    // queried.
    override fun toData(): Member {
        return Member(
            id = id,
            firstName = firstName,
            isManager = isManager,
            isOwner = isOwner,
            isCommissioner = isCommissioner,
            isNonPlayer = isNonPlayer,
            lastName = lastName,
            memberPhotoLink = memberPhotoLink,
            position = position,
            gender = gender,
            birthday = birthday,
            hideAge = hideAge,
            hideAddress = hideAddress,
            addressStreet1 = addressStreet1,
            addressStreet2 = addressStreet2,
            addressCity = addressCity,
            addressState = addressState,
            addressZip = addressZip,
            jerseyNumber = jerseyNumber,
            teamId = teamId,
            userId = userId,
            isAddressHidden = isAddressHidden,
            isAgeHidden = isAgeHidden,
            lastLoggedInAt = lastLoggedInAt,
            isActivated = isActivated,
            isInvitable = isInvitable,
            isInvited = isInvited,
            invitationDeclined = invitationDeclined,
            invitationCode = invitationCode,
            divisionId = divisionId,
            divisionRootId = divisionRootId,
            isEmailable = isEmailable,
            isAlertable = isAlertable,
            isPushable = isPushable,
            isLeagueOwner = isLeagueOwner,
            isSelectableForChat = isSelectableForChat,
            createdAt = createdAt
        )
    }

    // Cached members expire after one day.
    override fun ttl(): Long {
        // The value is 24 × 60 × 60 × 1000 = 86,400,000, so for it to be one day the unit is
        // milliseconds. Any new lifetime must be given in milliseconds too.
        return 86400000L
    }
}
