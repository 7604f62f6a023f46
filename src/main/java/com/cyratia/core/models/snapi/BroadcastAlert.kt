/*
 * Builds a read-only alert record from a snapi Item by reading seven keys in the companion
 * factory; recipient names and ids stay as single unparsed strings.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class BroadcastAlert(
    val id: String,
    val body: String,
    val recipientNames: String,
    val memberId: String,
    val teamId: String,
    val recipientIds: String,
    val contactId: String,
) {
    companion object {
        fun fromItem(item: Item): BroadcastAlert {
            // All arguments are positional Strings, so swapping two keys would still compile but
            // misplace fields.
            return BroadcastAlert(
                item.get("id"),
                item.get("body"),
                item.get("recipient_names"),
                item.get("member_id"),
                item.get("team_id"),
                item.get("recipient_ids"),
                item.get("contact_id")
            )
        }
    }
}
