/*
 * Turns PhoneNumber values into JSON objects and back, delegating each field to a Moshi adapter
 * for Boolean, String or Double that is looked up once when this adapter is built. fromJson
 * gathers keys in any order into nullable locals and builds the object only after the closing
 * brace, so all five keys must be present and non-null; toJson writes them in a fixed order.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneNumberJsonAdapter(moshi: Moshi) : JsonAdapter<PhoneNumber>() {
  /**
   * Positions 0 to 4 in this list are the branch numbers matched in fromJson, so the two must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isPrivate", "isPrimary",
      "label", "phoneNumber", "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isPrivate")

  /**
   * One adapter serves both label and phoneNumber; the name argument only labels Moshi's lookup
   * errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  /**
   * A JSON 42 for id comes back as 42.0 and is written out again as 42.0.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "id")

  override fun toString(): String = "GeneratedJsonAdapter(PhoneNumber)"

  override fun fromJson(reader: JsonReader): PhoneNumber {
    reader.beginObject()
    var isPrivate: Boolean? = null
    var isPrimary: Boolean? = null
    var label: String? = null
    var phoneNumber: String? = null
    var id: Double? = null
    // If a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isPrivate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrivate",
            "isPrivate", reader)
        1 -> isPrimary = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrimary",
            "isPrimary", reader)
        2 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        3 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phoneNumber", reader)
        4 -> id = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName must run first; skipValue then
          // drops the value along with any nested content.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PhoneNumber(
        isPrivate = isPrivate ?: throw Util.missingProperty("isPrivate", "isPrivate", reader),
        isPrimary = isPrimary ?: throw Util.missingProperty("isPrimary", "isPrimary", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
            reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PhoneNumber?) {
    if (value_ == null) {
      throw NullPointerException("""
value_ was null! Wrap in .nullSafe() to write nullable values.""".trimIndent())
    }
    writer.beginObject()
    writer.name("isPrivate")
    booleanAdapter.toJson(writer, value_.isPrivate)
    writer.name("isPrimary")
    booleanAdapter.toJson(writer, value_.isPrimary)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("id")
    doubleAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
