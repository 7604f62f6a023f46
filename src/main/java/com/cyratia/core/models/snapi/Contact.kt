package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.mapper.ContactMapper

/**
 * A contact of a team member, holding its name, label, address and
 * the linked user's details and permissions.
 */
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
) {

    /**
     * Starts from an existing Contact. Fields without a setter keep their values from it, and
     * addressStreet replaces only addressStreet1, so addressStreet2 is left as it was.
     */
    class Builder(val from: Contact) {

        private var firstName: String = from.firstName
        private var lastName: String = from.lastName
        private var addressStreet: String = from.addressStreet1
        private var addressCity: String = from.addressCity
        private var addressState: String = from.addressState
        private var addressZip: String = from.addressZip
        private var isSharedAccessAllowed: Boolean = from.isSharedAccessAllowed
        private var memberId: String = from.memberId

        fun firstName(firstName: String): Builder {
            this.firstName = firstName
            return this
        }

        fun lastName(lastName: String): Builder {
            this.lastName = lastName
            return this
        }

        fun addressStreet(addressStreet: String): Builder {
            this.addressStreet = addressStreet
            return this
        }

        fun addressCity(addressCity: String): Builder {
            this.addressCity = addressCity
            return this
        }

        fun addressState(addressState: String): Builder {
            this.addressState = addressState
            return this
        }

        fun addressZip(addressZip: String): Builder {
            this.addressZip = addressZip
            return this
        }

        fun sharedAccessAllowed(allowed: Boolean): Builder {
            this.isSharedAccessAllowed = allowed
            return this
        }

        fun memberId(memberId: String): Builder {
            this.memberId = memberId
            return this
        }

        fun build(): Contact {
            // copy runs the constructor again, so fullName, userFullName and the other derived
            // values reflect the edited fields.
            return from.copy(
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
    }

    /**
     * Computed once at construction. With an empty first name this gives " Smith".
     */
    val fullName: String = firstName + " " + lastName

    /**
     * A null name part is treated as empty, e.g. " Smith".
     */
    val userFullName: String = (userFirstName ?: "") + " " + (userLastName ?: "")

    /**
     * Determines whether the contact's name is visible
     *
     * @return whether the contact's name is visible
     */
    val isNameVisible: Boolean = showName

    /**
     * Determines if the Contact item has been activated, i.e. whether it
     * is linked to a user (its user id is not blank).
     *
     * @return A value indicating whether the contact has been activated
     */
    val isActivated: Boolean = !userId.isBlank()

    /**
     * Gets the Address label: the user's full name if the member has been
     * activated, otherwise "Address".
     */
    fun getAddressLabel(member: Member): String {
        // Checks the given member's activation, not this contact's isActivated.
        return if (member.isActivated) {
            userFullName
        } else {
            "Address"
        }
    }

    /**
     * Gets formatted Address for the Contact item.
     *
     * @return formatted address
     */
    fun getAddress(): String {
        // Empty parts are skipped, and a separator is added only after some text, so there is
        // never a leading separator and all-empty fields give "". For example, "1 Main St", "Apt
        // 2", "", "CA", "90001" gives "1 Main St Apt 2, CA, 90001".
        val builder = StringBuilder()

        if (addressStreet1.isNotEmpty()) {
            builder.append(addressStreet1)
        }

        // The second street line joins the first with a space rather than a comma.
        if (addressStreet2.isNotEmpty()) {
            if (builder.isNotEmpty()) {
                builder.append(" ")
            }

            builder.append(addressStreet2)
        }

        if (addressCity.isNotEmpty()) {
            if (builder.isNotEmpty()) {
                builder.append(", ")
            }

            builder.append(addressCity)
        }

        if (addressState.isNotEmpty()) {
            if (builder.isNotEmpty()) {
                builder.append(", ")
            }

            builder.append(addressState)
        }

        if (addressZip.isNotEmpty()) {
            if (builder.isNotEmpty()) {
                builder.append(", ")
            }

            builder.append(addressZip)
        }

        return builder.toString()
    }

    companion object {
        fun fromItem(item: Item): Contact {
            // Each call creates a new ContactMapper.
            return ContactMapper().fromItem(item)
        }
    }
}
