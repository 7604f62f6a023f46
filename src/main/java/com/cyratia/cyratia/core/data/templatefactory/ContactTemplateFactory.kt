/*
 * Flattens a Contact into one ContactTemplate that lists every field as a property/value pair, for
 * use in both create and update requests. Because one builder serves both cases, the id pair is
 * always present and carries whatever contact.id holds. The pairs appear in data in the same order
 * as they are written below.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface
import com.cyratia.cyratia.core.models.snapi.Contact

object ContactTemplateFactory {

    /**
     * The list is built with plain listOf, which keeps every pair. A field whose value is null
     * therefore still yields a pair with its property name and a null value, unlike the builders
     * in EventTemplateFactory that go through listOfNotNullData.
     */
    fun getCreateUpdateContactTemplate(contact: Contact): ContactTemplate {

        // Most property names are the snake_case form of the Contact field. The one exception is
        // the last pair, where isSharedAccessAllowed is sent as allow_shared_access.
        return ContactTemplate(
                data = listOf(
                        Data(property = "id", value = contact.id),
                        Data(property = "first_name", value = contact.firstName),
                        Data(property = "last_name", value = contact.lastName),
                        Data(property = "team_id", value = contact.teamId),
                        Data(property = "member_id", value = contact.memberId),
                        Data(property = "label", value = contact.label),
                        Data(property = "position", value = contact.position),
                        Data(property = "address_street1", value = contact.addressStreet1),
                        Data(property = "address_street2", value = contact.addressStreet2),
                        Data(property = "address_city", value = contact.addressCity),
                        Data(property = "address_state", value = contact.addressState),
                        Data(property = "address_zip", value = contact.addressZip),
                        Data(property = "user_id", value = contact.userId),
                        Data(property = "user_first_name", value = contact.userFirstName),
                        Data(property = "user_last_name", value = contact.userLastName),
                        Data(property = "show_name", value = contact.showName),
                        Data(property = "email_limit", value = contact.emailLimit),
                        Data(property = "is_address_hidden", value = contact.isAddressHidden),
                        Data(property = "is_alertable", value = contact.isAlertable),
                        Data(property = "is_deletable", value = contact.isDeletable),
                        Data(property = "is_editable", value = contact.isEditable),
                        Data(property = "is_emailable", value = contact.isEmailable),
                        Data(property = "is_invitable", value = contact.isInvitable),
                        Data(property = "is_pushable", value = contact.isPushable),
                        Data(property = "is_selectable_for_chat", value = contact.isSelectableForChat),
                        Data(property = "is_shown_unreachable_for_chat_banner", value = contact.isShownUnreachableForChatBanner),
                        Data(property = "is_owner", value = contact.isOwner),
                        Data(property = "allow_shared_access", value = contact.isSharedAccessAllowed)
                )
        )
    }

    /**
     * Adds nothing beyond carrying the pair list, so any change to what is sent belongs in
     * getCreateUpdateContactTemplate.
     */
    class ContactTemplate(override val data: List<Data>) : TemplateInterface
}
