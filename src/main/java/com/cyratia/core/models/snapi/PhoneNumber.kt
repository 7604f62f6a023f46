/*
 * Models a member's phone number for display and editing. fromItem builds it from a raw API item.
 * Builder produces an edited copy that keeps the ids, and getPhoneLabel composes a display caption
 * from a Contact. The formatted number and label flags are computed once, when each instance is
 * built.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item
import com.cyratia.core.extensions.toFormattedPhoneNumber
import com.cyratia.core.views.ui.Identifiable

data class PhoneNumber(
        val id: String,
        val memberId: String,
        val contactId: String,
        val smsDefaultGateway: String,
        val isSmsEnabled: Boolean,
        val isHidden: Boolean,
        val smsGatewayId: String,
        val isPreferred: Boolean,
        val phoneNumber: String,
        val label: String
) : Identifiable {

    /**
     * Starts from an existing number, and each setter returns the same Builder, so calls can be
     * chained before build().
     */
    class Builder(val from: PhoneNumber) {
        private var label = from.label
        private var phoneNumber = from.phoneNumber
        private var isSmsEnabled = from.isSmsEnabled
        private var isPreferred = from.isPreferred
        private var isHidden = from.isHidden

        fun smsEnabled(enabled: Boolean): Builder {
            isSmsEnabled = enabled
            return this
        }

        fun preferred(preferred: Boolean): Builder {
            isPreferred = preferred
            return this
        }

        fun hidden(hidden: Boolean): Builder {
            isHidden = hidden
            return this
        }

        fun phone(phone: String): Builder {
            phoneNumber = phone
            return this
        }

        fun label(label: String): Builder {
            this.label = label
            return this
        }

        // Ids and gateway fields are kept from the source number
        fun build(): PhoneNumber = from.copy(
                isSmsEnabled = isSmsEnabled,
                isHidden = isHidden,
                isPreferred = isPreferred,
                phoneNumber = phoneNumber,
                label = label
        )
    }

    /**
     * This is a body property, not a constructor parameter, so it is left out of equals and copy.
     * Each copy, including Builder.build(), recomputes it from the new phoneNumber.
     */
    val formattedPhoneNumber: String? = phoneNumber.toFormattedPhoneNumber()

    val hasLabel: Boolean = label.isNotBlank()

    /**
     * Initializers run in declaration order, so this must stay below formattedPhoneNumber. If it
     * were moved above, it would read that property before it is set.
     */
    val hasFormattedPhoneNumber: Boolean = formattedPhoneNumber != null

    /**
     * For an activated contact named "Jane Doe" with label "Work", this yields "Jane Doe (Work)".
     * An inactive contact gets the fixed text "Phone Number" in place of the name.
     */
    fun getPhoneLabel(contact: Contact): String {
        return StringBuilder().apply {
            if (contact.isActivated) {
                append(contact.fullName)
            } else {
                append("Phone Number")
            }
            append(" ")
            if (hasLabel) {
                append("($label)")
            }
        }.toString()
    }

    override val identifier: String get() {
        return id
    }

    companion object {

        /**
         * The boolean fields use String.toBoolean(), which is true only for "true" in any letter
         * case; every other value becomes false. Only sms_enabled passes "true" as a second
         * argument to get.
         */
        fun fromItem(item: Item) = PhoneNumber(
                id = item.get("id"),
                memberId = item.get("member_id"),
                contactId = item.get("contact_id"),
                smsDefaultGateway = item.get("other-na"),
                isSmsEnabled = item.get("sms_enabled", "true").toBoolean(),
                isHidden = item.get("is_hidden").toBoolean(),
                smsGatewayId = item.get("sms_gateway_id"),
                isPreferred = item.get("preferred").toBoolean(),
                phoneNumber = item.get("phone_number"),
                label = item.get("label"))
    }
}
