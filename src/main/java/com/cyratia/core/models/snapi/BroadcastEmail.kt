/*
 * Turns a snapi Item into an email broadcast record by reading twelve keys in the companion
 * factory, which the instance method forwards to. The two flags are parsed from text; every other
 * field is copied as a string.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class BroadcastEmail(
    val id: String,
    val subject: String,
    val body: String,
    val recipientNames: String,
    val isDraft: Boolean,
    val teamId: String,
    val memberId: String,
    val recipientIds: String,
    val fromEmailAddress: String,
    val isLeague: Boolean,
    val divisionId: String,
    val contactId: String,
) {
    /**
     * Instance form kept for existing callers; it delegates to the companion factory, which builds
     * the result only from item.
     */
    fun fromItem(item: Item): BroadcastEmail = BroadcastEmail.fromItem(item)

    companion object {
    fun fromItem(item: Item): BroadcastEmail {
        // Arguments are positional, so key order must follow the constructor. The fields is_draft
        // and is_league become true only when their text equals "true" ignoring case; any other
        // text gives false.
        return BroadcastEmail(
            item.get("id"),
            item.get("subject"),
            item.get("body"),
            item.get("recipient_names"),
            item.get("is_draft").toBoolean(),
            item.get("team_id"),
            item.get("member_id"),
            item.get("recipient_ids"),
            item.get("from_email_address"),
            item.get("is_league").toBoolean(),
            item.get("division_id"),
            item.get("contact_id")
        )
    }
    }
}
