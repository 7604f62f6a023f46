/*
 * Converts EditPersonRequestAllOfPhoneNumbers to and from JSON for Moshi. fromJson accepts the
 * keys in any order and holds each value in a local nullable variable, matching key names through
 * the options table. It builds the object only after the JSON object closes. toJson writes the
 * five keys in a fixed order. The three delegate adapters are obtained from the Moshi instance
 * once, at construction, and both directions share them.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditPersonRequestAllOfPhoneNumbersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EditPersonRequestAllOfPhoneNumbers>() {
  /**
   * The order of these names fixes the index that selectName returns, so the when branches 0 to 4
   * must follow it; reordering one without the other puts values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "phoneNumber",
      "label",
      "isPrimary",
      "isPrivate",
      "id")

  /**
   * This one string adapter serves both phoneNumber and label.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isPrimary")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(EditPersonRequestAllOfPhoneNumbers)"

  override fun fromJson(reader: JsonReader): EditPersonRequestAllOfPhoneNumbers {
    var phoneNumber: String? = null
    var label: String? = null
    var isPrimary: Boolean? = null
    var isPrivate: Boolean? = null
    var id: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A matched key yields its index in options, otherwise -1; a key that appears twice keeps
      // its last value.
      when (reader.selectName(options)) {
        0 -> {
          phoneNumber = stringAdapter.fromJson(reader)
          // A key present with a JSON null value fails here at once. A key that is absent is
          // caught only after endObject, by missingProperty.
          if (phoneNumber == null) {
            throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
          }
        }
        1 -> {
          label = stringAdapter.fromJson(reader)
          if (label == null) {
            throw Util.unexpectedNull("label", "label", reader)
          }
        }
        2 -> {
          isPrimary = booleanAdapter.fromJson(reader)
          if (isPrimary == null) {
            throw Util.unexpectedNull("isPrimary", "isPrimary", reader)
          }
        }
        3 -> {
          isPrivate = booleanAdapter.fromJson(reader)
          if (isPrivate == null) {
            throw Util.unexpectedNull("isPrivate", "isPrivate", reader)
          }
        }
        4 -> {
          // id is read as a Double, so JSON 7 becomes 7.0, and toJson writes it back as 7.0.
          id = doubleAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any holder still null here had no key in the input. For example,
    // {"phoneNumber":"1","label":"x","isPrimary":true,"isPrivate":false} fails on id.
    return EditPersonRequestAllOfPhoneNumbers(
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
            reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        isPrimary = isPrimary ?: throw Util.missingProperty("isPrimary", "isPrimary", reader),
        isPrivate = isPrivate ?: throw Util.missingProperty("isPrivate", "isPrivate", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EditPersonRequestAllOfPhoneNumbers?) {
    // This adapter never writes JSON null itself; a null value stops here with an exception.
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
    writer.name("id")
    doubleAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
