/*
 * Moshi adapter that converts Address to and from a JSON object. fromJson walks the object's keys
 * and matches each one against the options table. The match picks a delegate adapter and a local
 * slot. Address is built only once every slot is filled. toJson writes all seven fields in a fixed
 * order. The three delegate adapters come from the Moshi instance passed in at construction.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE", "DEPRECATION")
class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
    /**
     * Index order here must match the when branches in fromJson: position 0 is isPrivate and 6 is
     * id.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("isPrivate", "country", "zip", "state", "city", "street", "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isPrivate")
    /**
     * One string adapter serves all five string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "country")
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "id")

    /**
     * Capacity 29 is exactly the length of GeneratedJsonAdapter(Address).
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Address").append(')')
    }

    override fun fromJson(reader: JsonReader): Address {
        // Each local stays null until its key is seen, and a null left at the end signals a
        // missing property.
        var isPrivate: Boolean? = null
        var country: String? = null
        var zip: String? = null
        var state: String? = null
        var city: String? = null
        var street: String? = null
        var id: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for unknown names. A key
            // repeated in the input overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null for a field throws instead of leaving the slot empty.
                0 -> isPrivate = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("isPrivate", "isPrivate", reader)
                1 -> country = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("country", "country", reader)
                2 -> zip = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("zip", "zip", reader)
                3 -> state = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("state", "state", reader)
                4 -> city = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("city", "city", reader)
                5 -> street = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("street", "street", reader)
                6 -> id = doubleAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that was never seen leaves its local null and throws missingProperty here, after
        // the whole object has been consumed.
        return Address(
            isPrivate = isPrivate ?: throw missingProperty("isPrivate", "isPrivate", reader),
            country = country ?: throw missingProperty("country", "country", reader),
            zip = zip ?: throw missingProperty("zip", "zip", reader),
            state = state ?: throw missingProperty("state", "state", reader),
            city = city ?: throw missingProperty("city", "city", reader),
            street = street ?: throw missingProperty("street", "street", reader),
            id = id ?: throw missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Address?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, with one delegate call per
        // field.
        writer.beginObject()
        writer.name("isPrivate")
        booleanAdapter.toJson(writer, value_.isPrivate)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("zip")
        stringAdapter.toJson(writer, value_.zip)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("street")
        stringAdapter.toJson(writer, value_.street)
        writer.name("id")
        doubleAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
