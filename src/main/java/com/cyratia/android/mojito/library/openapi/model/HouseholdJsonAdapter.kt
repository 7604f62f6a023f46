/*
 * Converts Household objects to and from JSON objects with Moshi, handing each field to an adapter
 * for its type obtained from the supplied Moshi instance. fromJson gathers fields in any order
 * into nullable locals and builds the Household only after the object is closed, so a field that
 * is absent or given as JSON null ends in an exception. toJson writes all four fields in
 * declaration order.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HouseholdJsonAdapter(moshi: Moshi) : JsonAdapter<Household>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id","name","createdAt"
            ,"householdPeople")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Built once from the parameterized List<HouseholdPerson> type, so every element goes through
     * the adapter Moshi supplies for HouseholdPerson.
     */
    private val listOfHouseholdPersonAdapter: JsonAdapter<List<HouseholdPerson>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, HouseholdPerson::class.java),
            emptySet(), "householdPeople")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Household").append(')')
    }

    override fun fromJson(reader: JsonReader): Household {
        var id: Double? = null
        var name: String? = null
        var createdAt: String? = null
        var householdPeople: List<HouseholdPerson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with an unexpected-null error, which keeps it
                // distinct from a key that never appears.
                0 -> id = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                2 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                3 -> householdPeople = listOfHouseholdPersonAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("householdPeople", "householdPeople", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value; any of the four still unset here fails as a missing
        // property.
        return Household(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
                householdPeople = householdPeople ?: throw Util.missingProperty("householdPeople",
                        "householdPeople", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Household?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        doubleAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("householdPeople")
        listOfHouseholdPersonAdapter.toJson(writer, value_.householdPeople)
        writer.endObject()
    }
}
