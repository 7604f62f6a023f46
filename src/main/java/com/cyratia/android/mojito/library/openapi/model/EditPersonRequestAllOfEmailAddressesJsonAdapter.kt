/*
 * Reads and writes EditPersonRequestAllOfEmailAddresses as a JSON object with keys isPrimary,
 * isPrivate, email and id. fromJson stores each matched value in a local var, skips unknown keys
 * and builds the object after endObject. It fails with unexpectedNull for an explicit JSON null
 * and with missingProperty for an absent key. toJson writes the four keys in the same order and
 * throws on a null value.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditPersonRequestAllOfEmailAddressesJsonAdapter(moshi: Moshi) :
    JsonAdapter<EditPersonRequestAllOfEmailAddresses>() {

    /**
     * The indices 0 to 3 of these names must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isPrimary", "isPrivate", "email", "id")

    /**
     * This one Boolean adapter serves both isPrimary and isPrivate.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java, emptySet(), "isPrimary")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.java, emptySet(), "id")

    /**
     * 58 is 21 prefix characters plus the 36-character class name plus one parenthesis.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("EditPersonRequestAllOfEmailAddresses").append(')')
    }


    override fun fromJson(reader: JsonReader): EditPersonRequestAllOfEmailAddresses {
        var isPrimary: Boolean? = null
        var isPrivate: Boolean? = null
        var email: String? = null
        var id: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value.
                0 -> isPrimary = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrimary",
                    "isPrimary", reader)
                1 -> isPrivate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrivate",
                    "isPrivate", reader)
                2 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                // id is parsed as a Double, so a JSON 7 becomes 7.0.
                3 -> id = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"isPrimary":true,"email":"a"}, the first failure is isPrivate, because checks
        // run in argument order before id is reached.
        return EditPersonRequestAllOfEmailAddresses(
            isPrimary = isPrimary ?: throw Util.missingProperty("isPrimary", "isPrimary", reader),
            isPrivate = isPrivate ?: throw Util.missingProperty("isPrivate", "isPrivate", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value_: EditPersonRequestAllOfEmailAddresses?) {
        // Rejecting null before beginObject means nothing partial reaches the writer.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isPrimary")
        booleanAdapter.toJson(writer, value_.isPrimary)
        writer.name("isPrivate")
        booleanAdapter.toJson(writer, value_.isPrivate)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("id")
        doubleAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
