/*
 * Holds one contact's name, address, linked-user names and permission flags as an immutable value,
 * and derives display text from them. The address property joins only the non-empty address parts.
 * Builder starts from an existing contact, lets callers override a fixed subset of fields, and
 * produces a modified copy. fromItem hands conversion of an API item to ContactMapper.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.data.mapper.ContactMapper

data class Contact(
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
){
    /**
     * Always joined with one space, so an empty part leaves a stray space: "Ann" and "" give "Ann
     * ".
     */
    val fullName get() = "$firstName $lastName"
    /**
     * A null first or last name is treated as empty.
     */
    val userFullName get() = "${userFirstName ?: ""} ${userLastName ?: ""}"

    val isNameVisible get() =
        showName
    /**
     * A userId made only of whitespace counts as not activated, the same as an empty one.
     */
    val isActivated get() = userId.isNotBlank()
    // The primary contact's id is the member id prefixed with "1"
    val isPrimary get() =
        id == ("1" + memberId)

    /**
     * The choice depends on the member passed in, not on this contact's isActivated. If both user
     * names are null, the activated branch returns " ".
     */
    fun getAddressLabel(member: Member) =
        if (member.isActivated) {
            userFullName
        } else {
            "Address"
        }

    /**
     * Each part is appended only when non-empty, and a separator only when text already precedes
     * it, so gaps leave no stray separators. Street1 "1 Main", city "Springfield" and zip "12345",
     * with the rest empty, give "1 Main, Springfield, 12345".
     */
    val address get() = buildString {
        if (addressStreet1.isNotEmpty()) {
            append(addressStreet1)
        }
        if (addressStreet2.isNotEmpty()) {
            if (this.isNotEmpty()) append(" ")
            append(addressStreet2)
        }
        if (addressCity.isNotEmpty()) {
            if (this.isNotEmpty()) append(", ")
            append(addressCity)
        }
        if (addressState.isNotEmpty()) {
            if (this.isNotEmpty()) append(", ")
            append(addressState)
        }
        if (addressZip.isNotEmpty()) {
            if (this.isNotEmpty()) append(", ")
            append(addressZip)
        }
    }

    /**
     * Unset fields keep the values from the original contact. addressStreet writes addressStreet1,
     * and addressStreet2 has no setter, so it always carries over unchanged.
     */
    class Builder(val from: Contact) {
        private var firstName = from.firstName
        private var lastName = from.lastName
        private var addressStreet = from.addressStreet1
        private var addressCity = from.addressCity
        private var addressState = from.addressState
        private var addressZip = from.addressZip
        private var isSharedAccessAllowed = from.isSharedAccessAllowed
        private var memberId = from.memberId

        fun firstName(firstName: String) = apply { this.firstName = firstName }
        fun lastName(lastName: String) = apply { this.lastName = lastName }
        fun addressStreet(addressStreet: String) = apply { this.addressStreet = addressStreet }
        fun addressCity(addressCity: String) = apply { this.addressCity = addressCity }
        fun addressState(addressState: String) = apply { this.addressState = addressState }
        fun addressZip(addressZip: String) = apply { this.addressZip = addressZip }
        fun sharedAccessAllowed(allowed: Boolean) = apply { this.isSharedAccessAllowed = allowed }
        fun memberId(memberId: String) = apply { this.memberId = memberId }

        /**
         * copy returns a new instance and leaves from untouched, so build can be called more than
         * once.
         */
        fun build() = from.copy(
            firstName = firstName,
            lastName = lastName,
            memberId = memberId,
            addressCity = addressCity,
            addressStreet1 = addressStreet,
            addressZip = addressZip,
            addressState = addressState,
            isSharedAccessAllowed = isSharedAccessAllowed
        )
    }

    companion object {
        /**
         * Each call creates a new ContactMapper.
         */
        fun fromItem(item: Item) =
            ContactMapper().fromItem(item)
    }
}
