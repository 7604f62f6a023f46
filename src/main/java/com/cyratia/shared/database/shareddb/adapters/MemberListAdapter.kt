/*
 * Converts a list of Member to a JSON array string and back with the shared json instance. An
 * empty stored string decodes to an empty list, while an empty list encodes as [].
 */
package com.cyratia.shared.database.shareddb.adapters

import app.cash.sqldelight.ColumnAdapter
import com.cyratia.shared.model.teams.Member
import com.cyratia.shared.util.json
import kotlinx.serialization.builtins.ListSerializer

internal class MemberListAdapter : ColumnAdapter<List<Member>, String> {
    override fun decode(databaseValue: String): List<Member> {
        if (databaseValue.isEmpty()) {
            return emptyList()
        }
        return json.decodeFromString(ListSerializer(Member.serializer()), databaseValue)
    }

    override fun encode(value: List<Member>): String {
        return json.encodeToString(ListSerializer(Member.serializer()), value)
    }
}
