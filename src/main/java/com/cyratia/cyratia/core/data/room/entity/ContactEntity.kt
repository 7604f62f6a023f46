/*
 * Stores a Contact as a cacheable entity and turns it back into one. The secondary constructor
 * copies 28 properties from a Contact, and toData passes the same 28 values back to the Contact
 * constructor, so both directions stay in step. A field added to Contact that should survive this
 * round trip must be added in three places: the primary constructor, the copy constructor and
 * toData.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.Contact

/**
 * Only userFirstName and userLastName may be null. Every other field is non-null, so a Contact is
 * copied only while its matching properties have non-null types. As a data class, equality
 * compares all 28 values.
 */
data class ContactEntity(
    val id: String,
    val firstName: String,
    val lastName: String,
    val teamId: String,
    val memberId: String,
    val label: String,
    val position: Int,
    val addressCity: String,
    val addressStreet1: String,
    val addressStreet2: String,
    val addressZip: String,
    val addressState: String,
    val userId: String,
    val userFirstName: String?,
    val userLastName: String?,
    val showName: Boolean,
    val emailLimit: Int,
    val isAddressHidden: Boolean,
    val isAlertable: Boolean,
    val isDeletable: Boolean,
    val isEmailable: Boolean,
    val isPushable: Boolean,
    val isEditable: Boolean,
    val isInvitable: Boolean,
    val isSelectableForChat: Boolean,
    val isSharedAccessAllowed: Boolean,
    val isShownUnreachableForChatBanner: Boolean,
    val isOwner: Boolean
) : CacheEntity<Contact>() {

    /**
     * Named arguments keep fields of the same type from being swapped silently. The five address
     * strings, for example, would otherwise depend on argument order alone.
     */
    constructor(contact: Contact) : this(
        id = contact.id,
        firstName = contact.firstName,
        lastName = contact.lastName,
        teamId = contact.teamId,
        memberId = contact.memberId,
        label = contact.label,
        position = contact.position,
        addressCity = contact.addressCity,
        addressStreet1 = contact.addressStreet1,
        addressStreet2 = contact.addressStreet2,
        addressZip = contact.addressZip,
        addressState = contact.addressState,
        userId = contact.userId,
        userFirstName = contact.userFirstName,
        userLastName = contact.userLastName,
        showName = contact.showName,
        emailLimit = contact.emailLimit,
        isAddressHidden = contact.isAddressHidden,
        isAlertable = contact.isAlertable,
        isDeletable = contact.isDeletable,
        isEmailable = contact.isEmailable,
        isPushable = contact.isPushable,
        isEditable = contact.isEditable,
        isInvitable = contact.isInvitable,
        isSelectableForChat = contact.isSelectableForChat,
        isSharedAccessAllowed = contact.isSharedAccessAllowed,
        isShownUnreachableForChatBanner = contact.isShownUnreachableForChatBanner,
        isOwner = contact.isOwner
    )

    /**
     * Builds a new Contact on each call. A round trip such as ContactEntity(c).toData() gives back
     * the same values for every copied property.
     */
    override fun toData(): Contact {
        return Contact(
            id = id,
            firstName = firstName,
            lastName = lastName,
            teamId = teamId,
            memberId = memberId,
            label = label,
            position = position,
            addressCity = addressCity,
            addressStreet1 = addressStreet1,
            addressStreet2 = addressStreet2,
            addressZip = addressZip,
            addressState = addressState,
            userId = userId,
            userFirstName = userFirstName,
            userLastName = userLastName,
            showName = showName,
            emailLimit = emailLimit,
            isAddressHidden = isAddressHidden,
            isAlertable = isAlertable,
            isDeletable = isDeletable,
            isEmailable = isEmailable,
            isPushable = isPushable,
            isEditable = isEditable,
            isInvitable = isInvitable,
            isSelectableForChat = isSelectableForChat,
            isSharedAccessAllowed = isSharedAccessAllowed,
            isShownUnreachableForChatBanner = isShownUnreachableForChatBanner,
            isOwner = isOwner
        )
    }

    // One day in milliseconds
    override fun ttl(): Long {
        // 24 hours × 60 minutes × 60 seconds × 1000 milliseconds = 86,400,000.
        return 86400000L
    }
}
