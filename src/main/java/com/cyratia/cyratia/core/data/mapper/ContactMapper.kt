/*
 * Turns a snapi Item into a Contact by reading each field by key and parsing numbers and flags
 * from their text. newInstance runs the same mapping over a fresh Item(), so a new contact starts
 * with exactly the fallbacks written here.
 */
package com.cyratia.cyratia.core.data.mapper

import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.models.snapi.Contact

/**
 * Builds a Contact from a snapi item.
 */
internal class ContactMapper {

    fun fromItem(item: Item): Contact {
        // Arguments are positional, so their order must match Contact's constructor; inserting or
        // moving one shifts every later field. Flags use String.toBoolean, true only for "true" in
        // any case, so other text gives false; a non-numeric position or email_limit makes toInt
        // throw.
        return Contact(
            item.get("id"),
            item.get("first_name"),
            item.get("last_name"),
            item.get("team_id"),
            item.get("member_id"),
            item.get("label"),
            item.get("position", "-1").toInt(),
            item.get("address_city"),
            item.get("address_street1"),
            item.get("address_street2"),
            item.get("address_zip"),
            item.get("address_state"),
            item.get("user_id"),
            item.get("user_first_name"),
            item.get("user_last_name"),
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

    /**
     * A Contact with every field at its fromItem default, for building a new contact.
     */
    fun newInstance(): Contact {
        // With none of these keys set, position is -1, email_limit 1, and show_name, is_deletable,
        // is_editable and is_invitable are true.
        return fromItem(Item())
    }
}
