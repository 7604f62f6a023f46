/*
 * Builds an immutable opponent record from a raw API item keyed by snake_case field names, and
 * exposes its id and name as the DisplayItem identity and label.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.models.DisplayItem

data class Opponent(
    val id: String,
    val name: String,
    val contactsPhone: String,
    val contactsName: String,
    val teamId: String,
    val contactsEmail: String,
    val notes: String,
    val isLeagueControlled: Boolean,
    val isDeletable: Boolean
) : DisplayItem {

    companion object {

        /**
         * The two flags arrive as text; toBoolean yields true only for "true" in any letter case,
         * so "1" or "yes" gives false.
         */
        fun fromItem(item: Item) = Opponent(
            id = item.get("id"),
            name = item.get("name"),
            contactsPhone = item.get("contacts_phone"),
            contactsName = item.get("contacts_name"),
            teamId = item.get("team_id"),
            contactsEmail = item.get("contacts_email"),
            notes = item.get("notes"),
            isLeagueControlled = item.get("is_league_controlled").toBoolean(),
            isDeletable = item.get("is_deletable").toBoolean()
        )
    }

    override val itemId: String
        get() = id

    override val displayName: String
        get() = name
}
