/*
 * Converts HouseholdPerson objects to and from JSON with Moshi, using one double adapter for all
 * three ids plus boolean and string adapters. fromJson fills nullable locals as names arrive in
 * any order, skips unknown names and builds the object after the closing brace; toJson writes all
 * five fields in declaration order and refuses a null value.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HouseholdPersonJsonAdapter(moshi: Moshi) : JsonAdapter<HouseholdPerson>() {
    /**
     * Indices 0 to 4 returned by selectName follow this order and map to the when branches in
     * fromJson, so the two lists must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id","householdId",
            "personId","isOrganizer","inviteStatus")

    /**
     * One adapter serves id, householdId and personId, though it is requested under the name id.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isOrganizer")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "inviteStatus")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("HouseholdPerson").append(')')
    }

    override fun fromJson(reader: JsonReader): HouseholdPerson {
        var id: Double? = null
        var householdId: Double? = null
        var personId: Double? = null
        var isOrganizer: Boolean? = null
        var inviteStatus: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id","id",reader)
                1 -> householdId = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("householdId",
                        "householdId",reader)
                2 -> personId = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personId",
                        "personId",reader)
                3 -> isOrganizer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isOrganizer", "isOrganizer", reader)
                4 -> inviteStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "inviteStatus", "inviteStatus", reader)
                -1 -> {
                    // A name not in options yields -1; both the name and its value are consumed so
                    // the reader moves on to the next key, and extra fields in the input are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field still null here was never present, so the first one checked raises a
        // missing-property error; for example an object with only id and personId fails on
        // householdId.
        return HouseholdPerson(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                householdId = householdId ?: throw Util.missingProperty("householdId", "householdId",
                        reader),
                personId = personId ?: throw Util.missingProperty("personId", "personId",reader),
                isOrganizer = isOrganizer ?: throw Util.missingProperty("isOrganizer","isOrganizer",
                        reader),
                inviteStatus = inviteStatus ?: throw Util.missingProperty("inviteStatus","inviteStatus",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HouseholdPerson?) {
        // Null is refused because no field can be written for it; a nullSafe wrapper writes JSON
        // null itself before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        doubleAdapter.toJson(writer, value_.id)
        writer.name("householdId")
        doubleAdapter.toJson(writer, value_.householdId)
        writer.name("personId")
        doubleAdapter.toJson(writer, value_.personId)
        writer.name("isOrganizer")
        booleanAdapter.toJson(writer, value_.isOrganizer)
        writer.name("inviteStatus")
        stringAdapter.toJson(writer, value_.inviteStatus)
        writer.endObject()
    }
}
