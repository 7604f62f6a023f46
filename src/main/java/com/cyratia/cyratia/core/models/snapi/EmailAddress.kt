/*
 * Represents one email entry of a contact, built from an API Item by fromItem and edited through
 * Builder, which returns a changed copy that keeps the id and invitation fields. getEmailLabel
 * joins the entry's label with the owning contact's name for display.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.views.ui.Identifiable

data class EmailAddress(
    val id: String,
    val isHidden: Boolean,
    val receivesTeamEmails: Boolean,
    val label: String,
    val email: String,
    val memberId: String,
    val invitationState: String,
    val isInvited: Boolean,
    val contactId: String,
    val isAccepted: Boolean,
    val isInvitable: Boolean
) : Identifiable {
    /**
     * Exposes id as the key that Identifiable requires.
     */
    override val identifier: String
        get() = id

    /**
     * A body property, so it is computed per instance; copy recomputes it, which means a label
     * changed through Builder is reflected here.
     */
    private val hasLabel = label.isNotEmpty()

    /**
     * Returns "fullName - label", or fullName alone when the label is empty. The exception is an
     * entry that is not accepted, whose contact.position is 1 and contact.userId is empty: then
     * only the label is returned, so label "Work" gives "Work" and no label gives "".
     */
    fun getEmailLabel(contact: Contact): String {
        val builder = StringBuilder()
        when {
            isAccepted || !isAccepted && contact.position != 1 -> {
                builder.append(contact.fullName)
                if (hasLabel) builder.append(" - ").append(label)
            }
            // Reached only when not accepted and position is 1, because the first branch takes
            // every other case.
            !isAccepted && contact.position == 1 && contact.userId.isNotEmpty() -> {
                builder.append(contact.fullName)
                if (hasLabel) builder.append(" - ").append(label)
            }
            else -> if (hasLabel) builder.append(label)
        }

        return builder.toString()
    }

    /**
     * Starts from each editable value of from; build passes them to copy, so id, invitationState,
     * isAccepted and isInvitable always stay as in from.
     */
    class Builder(val from: EmailAddress) {
        private var label: String = from.label
        private var email: String = from.email
        private var receiveTeamEmails: Boolean = from.receivesTeamEmails
        private var isHidden: Boolean = from.isHidden
        private var isInvited: Boolean = from.isInvited
        private var memberId: String = from.memberId
        private var contactId: String = from.contactId

        fun label(label: String) = apply { this.label = label }

        fun email(email: String) = apply { this.email = email }

        fun receiveTeamEmails(receivesTeamEmails: Boolean) =
            apply { this.receiveTeamEmails = receivesTeamEmails }

        fun hidden(isHidden: Boolean) = apply { this.isHidden = isHidden }

        fun invited(isInvited: Boolean) = apply { this.isInvited = isInvited }

        fun memberId(memberId: String) = apply { this.memberId = memberId }

        fun contactId(contactId: String) = apply { this.contactId = contactId }

        fun build() = from.copy(
            isHidden = isHidden,
            receivesTeamEmails = receiveTeamEmails,
            label = label,
            email = email,
            memberId = memberId,
            isInvited = isInvited,
            contactId = contactId
        )
    }

    companion object {
        /**
         * Only is_invitable is read with a second argument, "true"; the boolean fields parse as
         * true only from "true" in any case.
         */
        fun fromItem(item: Item) =
                EmailAddress(
                        id = item.get("id"),
                        isHidden = item.get("is_hidden").toBoolean(),
                        receivesTeamEmails = item.get("receives_team_emails").toBoolean(),
                        label = item.get("label"),
                        email = item.get("email"),
                        invitationState = item.get("invitation_state"),
                        isInvited = item.get("is_invited").toBoolean(),
                        isAccepted = item.get("is_accepted").toBoolean(),
                        isInvitable = item.get("is_invitable", "true").toBoolean(),
                        contactId = item.get("contact_id"),
                        memberId = item.get("member_id")
                )
    }
}
