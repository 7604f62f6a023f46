/*
 * Converts EmailAddress to and from its Item form, reading and writing the same eleven keys, five
 * of them parsed as booleans.
 */
package com.cyratia.core.data.mapper

import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.Template
import com.cyratia.core.models.snapi.EmailAddress

internal class EmailAddressMapper : SnapiMapper<EmailAddress> {

    override fun fromItem(item: Item): EmailAddress {
        // Values go to the constructor by position, so reordering a line here changes which field
        // receives it; member_id and contact_id are read in the opposite order to how toTemplate
        // writes them.
        return EmailAddress(
            item.get("id"),
            item.get("is_hidden").toBoolean(),
            item.get("receives_team_emails").toBoolean(),
            item.get("label"),
            item.get("email"),
            item.get("member_id"),
            item.get("invitation_state"),
            item.get("is_invited").toBoolean(),
            item.get("contact_id"),
            item.get("is_accepted").toBoolean(),
            item.get("is_invitable", "true").toBoolean()
        )
    }

    override fun toTemplate(obj: EmailAddress): Template {
        val data = mutableListOf<Data>()
        obj.let {
            data.add(Data("id", it.id))
            data.add(Data("is_hidden", it.isHidden))
            data.add(Data("receives_team_emails", it.receivesTeamEmails))
            data.add(Data("label", it.label))
            data.add(Data("email", it.email))
            data.add(Data("invitation_state", it.invitationState))
            data.add(Data("is_invited", it.isInvited))
            data.add(Data("is_accepted", it.isAccepted))
            data.add(Data("is_invitable", it.isInvitable))
            data.add(Data("contact_id", it.contactId))
            data.add(Data("member_id", it.memberId))
        }
        return Template(data)
    }
}
