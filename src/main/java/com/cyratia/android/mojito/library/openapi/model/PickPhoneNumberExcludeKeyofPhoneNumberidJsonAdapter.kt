/*
 * Converts PickPhoneNumberExcludeKeyofPhoneNumberid to and from JSON with Moshi. fromJson reads
 * the four fields in any order through one shared String adapter and one shared Boolean adapter,
 * skips unknown names, and builds the object only after the closing brace; toJson writes the same
 * four names in a fixed order.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PickPhoneNumberExcludeKeyofPhoneNumberidJsonAdapter(moshi: Moshi) :
        JsonAdapter<PickPhoneNumberExcludeKeyofPhoneNumberid>() {
    /**
     * Indexes 0 to 3 match the cases in fromJson, so reordering these names would send values into
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "phoneNumber",
            "label",
            "isPrimary",
            "isPrivate")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, setOf(),
            "phoneNumber")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, setOf(),
            "isPrimary")

    override fun toString(): String = buildString(62) {
            append("GeneratedJsonAdapter(PickPhoneNumberExcludeKeyofPhoneNumberid)")
        }

    /**
     * An explicit JSON null fails at once with unexpectedNull, while an absent key fails only
     * after endObject with missingProperty; a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): PickPhoneNumberExcludeKeyofPhoneNumberid {
        var phoneNumber: String? = null
        var label: String? = null
        var isPrimary: Boolean? = null
        var isPrivate: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
                        "phoneNumber", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                2 -> isPrimary = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrimary",
                        "isPrimary", reader)
                3 -> isPrivate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrivate",
                        "isPrivate", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also drops a nested object or array whole, so the reader stays
                    // aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object carrying phoneNumber, label and isPrimary but no isPrivate reaches
        // here and throws missingProperty for isPrivate.
        return PickPhoneNumberExcludeKeyofPhoneNumberid(
                phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
                isPrimary = isPrimary ?: throw Util.missingProperty("isPrimary", "isPrimary", reader),
                isPrivate = isPrivate ?: throw Util.missingProperty("isPrivate", "isPrivate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PickPhoneNumberExcludeKeyofPhoneNumberid?) {
        // A null value is refused rather than written as JSON null; wrapping the adapter with
        // nullSafe allows it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("isPrimary")
        booleanAdapter.toJson(writer, value_.isPrimary)
        writer.name("isPrivate")
        booleanAdapter.toJson(writer, value_.isPrivate)
        writer.endObject()
    }
}
