/*
 * Reads and writes EditPersonRequestAllOfAddress as a JSON object through Moshi. fromJson matches
 * each key by its index in options and hands the value to one of three delegate adapters taken
 * from the Moshi instance at construction. The single String adapter serves five fields. Values
 * collect in local nullable vars, and the object is built only after endObject, so an absent key
 * fails with missingProperty and an explicit JSON null fails with unexpectedNull. toJson writes
 * all seven keys in a fixed order and throws on a null value.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditPersonRequestAllOfAddressJsonAdapter(moshi: Moshi) : JsonAdapter<EditPersonRequestAllOfAddress>() {

    /**
     * The position of each name is the index that selectName returns, and the when branches in
     * fromJson depend on it. Reordering this list without renumbering those branches would route
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isPrivate", "street", "city", "state", "zip",
        "country", "id")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java, emptySet(), "isPrivate")

    /**
     * street, city, state, zip and country all decode and encode through this one adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "street")

    /**
     * id is handled as a Double, so a JSON 42 is read back as 42.0 and written out as 42.0.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.java, emptySet(), "id")

    /**
     * 51 is the exact result length: 21 characters of prefix, 29 of class name and 1 closing
     * parenthesis, so the builder never grows.
     */
    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("EditPersonRequestAllOfAddress").append(')')
        }


    override fun fromJson(reader: JsonReader): EditPersonRequestAllOfAddress {
        var isPrivate: Boolean? = null
        var street: String? = null
        var city: String? = null
        var state: String? = null
        var zip: String? = null
        var country: String? = null
        var id: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one in its var.
            when (reader.selectName(options)) {
                // A key that is present but null fails here, so the error reports the field as
                // null rather than as missing.
                0 -> isPrivate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrivate",
                    "isPrivate", reader)
                1 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street", "street", reader)
                2 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                3 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                4 -> zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip", reader)
                5 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country",
                    reader)
                6 -> id = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any var still null was never present in the input. Checks run in argument order, so when
        // several keys are absent, the first one listed (isPrivate before street) is the one
        // reported.
        return EditPersonRequestAllOfAddress(
            isPrivate = isPrivate ?: throw Util.missingProperty("isPrivate", "isPrivate", reader),
            street = street ?: throw Util.missingProperty("street", "street", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            zip = zip ?: throw Util.missingProperty("zip", "zip", reader),
            country = country ?: throw Util.missingProperty("country", "country", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value_: EditPersonRequestAllOfAddress?) {
        // The check runs before beginObject, so a null value leaves nothing partly written to the
        // writer.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is non-null, so all seven keys are written each time, in the same order
        // as options.
        writer.beginObject()
        writer.name("isPrivate")
        booleanAdapter.toJson(writer, value_.isPrivate)
        writer.name("street")
        stringAdapter.toJson(writer, value_.street)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("zip")
        stringAdapter.toJson(writer, value_.zip)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("id")
        doubleAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
