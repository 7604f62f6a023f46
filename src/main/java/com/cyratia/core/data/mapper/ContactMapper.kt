/*
 * Converts between the Item key-value form and Contact, reading 28 keys in fromItem and writing
 * the same 28 in toTemplate. Both directions name the keys by literal string, so a key must change
 * in both methods together for a contact to survive a round trip.
 */
package com.cyratia.core.data.mapper

import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.Template
import com.cyratia.core.models.snapi.Contact

internal class ContactMapper : SnapiMapper<Contact> {

    override fun fromItem(item: Item): Contact {
        // Arguments are positional, so their order must match Contact's constructor; swapping two
        // String keys would still compile.
        return Contact(
            item.get("id"), // String
            item.get("first_name"), // String
            item.get("last_name"), // String
            item.get("team_id"), // String
            item.get("member_id"), // String
            item.get("label"), // String
            item.get("position", "-1").toInt(), // Int
            item.get("address_city"), // String
            item.get("address_street1"), // String
            item.get("address_street2"), // String
            item.get("address_zip"), // String
            item.get("address_state"), // String
            item.get("user_id"), // String
            item.get("user_first_name"), // String
            item.get("user_last_name"), // String
            item.get("show_name", "true").toBoolean(),
            item.get("email_limit", "1").toInt(),
            item.get("is_address_hidden").toBoolean(),
            item.get("is_alertable").toBoolean(),
            item.get("is_deletable", "true").toBoolean(),
            item.get("is_emailable").toBoolean(),
            item.get("is_pushable").toBoolean(),
            item.get("is_editable", "true").toBoolean(),
            item.get("is_invitable", "true").toBoolean(),
            item.get("is_selectable_for_chat").toBoolean(),
            item.get("allow_shared_access").toBoolean(),
            item.get("is_shown_unreachable_for_chat_banner").toBoolean(),
            item.get("is_owner").toBoolean()
        )
    }

    override fun toTemplate(obj: Contact): Template {
        val data = mutableListOf<Data>()
        obj.let {
            data.add(Data("id", it.id))
            data.add(Data("first_name", it.firstName))
            data.add(Data("last_name", it.lastName))
            data.add(Data("team_id", it.teamId))
            data.add(Data("member_id", it.memberId))
            data.add(Data("label", it.label))
            data.add(Data("position", it.position))
            data.add(Data("address_street1", it.addressStreet1))
            data.add(Data("address_street2", it.addressStreet2))
            data.add(Data("address_city", it.addressCity))
            data.add(Data("address_state", it.addressState))
            data.add(Data("address_zip", it.addressZip))
            data.add(Data("user_id", it.userId))
            data.add(Data("user_first_name", it.userFirstName))
            data.add(Data("user_last_name", it.userLastName))

            data.add(Data("show_name", it.showName))
            data.add(Data("email_limit", it.emailLimit))
            data.add(Data("is_address_hidden", it.isAddressHidden))
            data.add(Data("is_alertable", it.isAlertable))
            data.add(Data("is_deletable", it.isDeletable))
            data.add(Data("is_editable", it.isEditable))
            data.add(Data("is_emailable", it.isEmailable))
            data.add(Data("is_invitable", it.isInvitable))
            data.add(Data("is_pushable", it.isPushable))
            data.add(Data("is_selectable_for_chat", it.isSelectableForChat))
            data.add(
                Data(
                    "is_shown_unreachable_for_chat_banner",
                    it.isShownUnreachableForChatBanner
                )
            )
            data.add(Data("is_owner", it.isOwner))
            // The isSharedAccessAllowed property is written under the allow_shared_access key that
            // fromItem reads.
            data.add(Data("allow_shared_access", it.isSharedAccessAllowed))
        }
        return Template(data)
    }

    /**
     * Builds a Contact from an Item with no values, so each field is whatever get returns for a
     * missing key; get must then yield integer text for position and email_limit, or toInt throws.
     */
    fun newInstance(): Contact {
        return fromItem(Item())
    }
}
