/*
 * Holds one contact email address, exposes its id as the Identifiable identifier, and formats a
 * display label from the owning Contact. A nested Builder edits selected fields and produces a
 * modified copy, leaving the original unchanged.
 */
package com.cyratia.core.models.snapi

import com.cyratia.core.views.ui.Identifiable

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
     * Computed at construction from label, and outside the constructor, so it plays no part in
     * equality.
     */
    val hasLabel: Boolean = label.isNotEmpty()

    override val identifier: String
        get() = id

    /**
     * Example: an accepted address with the contact name "Ann Lee" and the label "Work" gives "Ann
     * Lee - Work". An unaccepted address of a position-1 contact with an empty userId and no label
     * gives "".
     */
    fun getEmailLabel(contact: Contact): String {
        val labelBuilder = StringBuilder()
        // Only the label is shown for a not yet accepted address of a position-1 contact without a user
        if (!isAccepted && contact.position == 1 && contact.userId.isEmpty()) {
            if (hasLabel) {
                labelBuilder.append(label)
            }
        } else {
            labelBuilder.append(contact.fullName)
            if (hasLabel) {
                labelBuilder.append(" - ").append(label)
            }
        }
        return labelBuilder.toString()
    }

    /**
     * Only seven fields can be changed, and each setter returns the builder so calls can be
     * chained. All other fields, such as id, invitationState, isAccepted and isInvitable, come
     * unchanged from `from`.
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
        fun receiveTeamEmails(receivesTeamEmails: Boolean) = apply { this.receiveTeamEmails = receivesTeamEmails }
        fun hidden(isHidden: Boolean) = apply { this.isHidden = isHidden }
        fun invited(isInvited: Boolean) = apply { this.isInvited = isInvited }
        fun memberId(memberId: String) = apply { this.memberId = memberId }
        fun contactId(contactId: String) = apply { this.contactId = contactId }
        /**
         * copy runs the constructor again, so hasLabel is recomputed from the new label.
         */
        fun build() = from.copy(
            label = label,
            email = email,
            receivesTeamEmails = receiveTeamEmails,
            isHidden = isHidden,
            isInvited = isInvited,
            memberId = memberId,
            contactId = contactId
        )
    }
}
