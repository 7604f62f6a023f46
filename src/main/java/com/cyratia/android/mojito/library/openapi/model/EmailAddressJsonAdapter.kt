/*
 * Converts EmailAddress to and from JSON objects with the keys isPrivate, isPrimary, email and id,
 * handing each value to the Moshi adapter for its type. The constructor gets those adapters once
 * from the Moshi instance. fromJson accepts the keys in any order, skips unknown ones, and builds
 * the object only after the closing brace. toJson writes all four keys in a fixed order.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailAddressJsonAdapter(moshi: Moshi) : JsonAdapter<EmailAddress>() {
    /**
     * Each name's position in this list is the number selectName returns in fromJson, so
     * reordering these strings means reordering the when branches too.
     */
    private val options: JsonReader.Options =
		JsonReader.Options.of("isPrivate", "isPrimary", "email", "id")

    /**
     * Both flag fields share this single Boolean adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isPrivate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "id")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("EmailAddress").append(')')
    }

    override fun fromJson(reader: JsonReader): EmailAddress {
        reader.beginObject()
        var `isPrivate`: Boolean? = null
        var `isPrimary`: Boolean? = null
        var `email`: String? = null
        var id: Double? = null
        // If a key appears twice, its last value wins, because each branch simply overwrites the
        // local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 when the key is none of the four options, so both name
                    // and value are skipped and extra JSON fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with an explicit JSON null throws here through
                // unexpectedNull, unlike an absent key, which is caught after the loop.
                0 -> `isPrivate` = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isPrivate", "isPrivate", reader)
                1 -> `isPrimary` = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isPrimary", "isPrimary", reader)
                2 -> `email` = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                3 -> id = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
            }
        }
        reader.endObject()
        // A key never seen leaves its local null, and missingProperty throws. For example,
        // {"email":"a@b","id":1} fails on isPrivate, the first argument checked.
        return EmailAddress(
            isPrivate = `isPrivate` ?: throw Util.missingProperty("isPrivate", "isPrivate",
                reader),
            isPrimary = `isPrimary` ?: throw Util.missingProperty("isPrimary", "isPrimary",
                reader),
            email = `email` ?: throw Util.missingProperty("email", "email", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EmailAddress?) {
        // The adapter does not accept null itself; a nullable value needs the nullSafe wrapper
        // named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isPrivate")
        booleanAdapter.toJson(writer, value_.isPrivate)
        writer.name("isPrimary")
        booleanAdapter.toJson(writer, value_.isPrimary)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("id")
        doubleAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
