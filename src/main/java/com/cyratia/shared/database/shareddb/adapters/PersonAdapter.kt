/*
 * Maps one Person to and from JSON text with the shared json instance. There is no empty-string
 * check, so an empty column value goes straight to the decoder.
 */
package com.cyratia.shared.database.shareddb.adapters

import app.cash.sqldelight.ColumnAdapter
import com.cyratia.shared.model.teams.Person
import com.cyratia.shared.util.json

internal class PersonAdapter : ColumnAdapter<Person, String> {
    override fun decode(databaseValue: String): Person {
        return json.decodeFromString(Person.serializer(), databaseValue)
    }

    override fun encode(value: Person): String {
        return json.encodeToString(Person.serializer(), value)
    }
}
