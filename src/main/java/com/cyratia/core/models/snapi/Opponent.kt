/*
 * Maps an opponent between the API's item format and the model. fromItem reads every field from an
 * item. toRequestBody writes the editable fields back as a template body for sending. Through its
 * id and name, the model also serves as a display item in lists.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.Template
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.models.DisplayItem

import okhttp3.RequestBody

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

    override val itemId get() = id

    override val displayName get() = name

    companion object {
        /**
         * Both flags parse with toBoolean, so any value other than a case-insensitive true becomes
         * false.
         */
        fun fromItem(item: Item): Opponent {
            return Opponent(
                    item.get("id"),
                    item.get("name"),
                    item.get("contacts_phone"),
                    item.get("contacts_name"),
                    item.get("team_id"),
                    item.get("contacts_email"),
                    item.get("notes"),
                    item.get("is_league_controlled").toBoolean(),
                    item.get("is_deletable").toBoolean()
            )
        }

        /**
         * Only the team id, name, contact fields and notes go out. The id and the
         * league-controlled and deletable flags are read from the server but never written here.
         */
        fun toRequestBody(opponent: Opponent): RequestBody {
            return Template(listOf(
                    Data("team_id", opponent.teamId),
                    Data("name", opponent.name),
                    Data("contacts_name", opponent.contactsName),
                    Data("contacts_phone", opponent.contactsPhone),
                    Data("contacts_email", opponent.contactsEmail),
                    Data("notes", opponent.notes)
            )).toRequestBody()
        }
    }
}
