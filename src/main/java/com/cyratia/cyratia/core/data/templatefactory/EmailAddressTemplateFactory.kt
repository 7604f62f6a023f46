/*
 * Maps an EmailAddress into an EmailAddressTemplate of eleven property/value pairs, used for both
 * creating and updating an address.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface
import com.cyratia.cyratia.core.models.snapi.EmailAddress

object EmailAddressTemplateFactory {
    /**
     * The invitation fields (invitation_state, is_invited, is_accepted and is_invitable) are
     * copied from the model as they stand, along with contact_id and member_id. Nothing is
     * filtered, so a null id still produces an id pair. The template itself does not tell create
     * apart from update; that choice belongs to the caller.
     */
    fun getCreateUpdateEmailAddressTemplate(emailAddress: EmailAddress): EmailAddressTemplate {

        return EmailAddressTemplate(
                data = listOf(
                        Data(property = "id", value = emailAddress.id),
                        Data(property = "is_hidden", value = emailAddress.isHidden),
                        Data(property = "receives_team_emails", value = emailAddress.receivesTeamEmails),
                        Data(property = "label", value = emailAddress.label),
                        Data(property = "email", value = emailAddress.email),
                        Data(property = "invitation_state", value = emailAddress.invitationState),
                        Data(property = "is_invited", value = emailAddress.isInvited),
                        Data(property = "is_accepted", value = emailAddress.isAccepted),
                        Data(property = "is_invitable", value = emailAddress.isInvitable),
                        Data(property = "contact_id", value = emailAddress.contactId),
                        Data(property = "member_id", value = emailAddress.memberId)
                )
        )
    }

    class EmailAddressTemplate(override val data: List<Data>) : TemplateInterface
}
