/*
 * Converts a list of Contact to a JSON array string and back with the shared json instance. An
 * empty stored string decodes to an empty list, while an empty list encodes as [].
 */
package com.cyratia.shared.database.shareddb.adapters

import app.cash.sqldelight.ColumnAdapter
import com.cyratia.shared.model.teams.Contact
import com.cyratia.shared.util.json
import kotlinx.serialization.builtins.ListSerializer

internal class ContactListAdapter : ColumnAdapter<List<Contact>, String> {
    override fun decode(databaseValue: String): List<Contact> {
        if (databaseValue.isEmpty()) {
            return emptyList()
        }
        return json.decodeFromString(ListSerializer(Contact.serializer()), databaseValue)
    }

    override fun encode(value: List<Contact>): String {
        return json.encodeToString(ListSerializer(Contact.serializer()), value)
    }
}
