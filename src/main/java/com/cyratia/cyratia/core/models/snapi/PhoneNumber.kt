/*
 * Models one contact phone number read from an API Item, with display values worked out once at
 * construction. fromItem maps item keys to fields and turns flag strings into booleans.
 * getPhoneLabel combines a Contact's activation state with this number's label for display.
 * Builder starts from an existing number, lets callers change its editable fields by chaining, and
 * build returns a copy in which all other fields stay as in the source.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.extensions.toFormattedPhoneNumber
import com.cyratia.cyratia.core.views.ui.Identifiable

data class PhoneNumber(val id: String,
                       val memberId: String,
                       val contactId: String,
                       val smsDefaultGateway: String,
                       val isSmsEnabled: Boolean,
                       val isHidden: Boolean,
                       val smsGatewayId: String,
                       val isPreferred: Boolean,
                       val phoneNumber: String,
                       val label: String) : Identifiable {
    override val identifier: String
        get() = id
    /**
     * A null result means the number could not be formatted, which hasFormattedPhoneNumber
     * exposes.
     */
    val formattedPhoneNumber = phoneNumber.toFormattedPhoneNumber()
    val hasLabel = !label.isBlank()
    val hasFormattedPhoneNumber = formattedPhoneNumber != null

    companion object {
        fun fromItem(item: Item) = PhoneNumber(
                id = item["id"],
                memberId = item["member_id"],
                contactId = item["contact_id"],
                smsDefaultGateway = item["other-na"],
                isSmsEnabled = item["sms_enabled", "true"].toBoolean(),
                isHidden = item["is_hidden"].toBoolean(),
                smsGatewayId = item["sms_gateway_id"],
                isPreferred = item["preferred"].toBoolean(),
                phoneNumber = item["phone_number"],
                label = item["label"]
        )
    }

    /**
     * For example, an activated contact with fullName "A B" and label "Mobile" gives "A B
     * (Mobile)", while an inactive contact with no label gives "Phone Number " with its trailing
     * space kept.
     */
    fun getPhoneLabel(contact: Contact): String {
        val builder = StringBuilder()

        if (contact.isActivated) {
            builder.append(contact.fullName)
        } else {
            builder.append("Phone Number")
        }

        builder.append(" ")

        if (hasLabel) {
            builder.append("($label)")
        }

        return builder.toString()
    }

    class Builder(val from: PhoneNumber) {
        private var label = from.label
        private var phoneNumber = from.phoneNumber
        private var isSmsEnabled = from.isSmsEnabled
        private var isPreferred = from.isPreferred
        private var isHidden = from.isHidden

        fun smsEnabled(enabled: Boolean): Builder {
            this.isSmsEnabled = enabled
            return this
        }

        fun preferred(preferred: Boolean): Builder {
            this.isPreferred = preferred
            return this
        }

        fun hidden(hidden: Boolean): Builder {
            this.isHidden = hidden
            return this
        }

        fun phone(phone: String): Builder {
            this.phoneNumber = phone
            return this
        }

        fun label(label: String): Builder {
            this.label = label
            return this
        }

        /**
         * Because this uses copy, id, memberId, contactId and the gateway fields always come
         * unchanged from the source number.
         */
        fun build() = from.copy(isSmsEnabled = isSmsEnabled, isHidden = isHidden, isPreferred = isPreferred, phoneNumber = phoneNumber, label = label)

    }
}
