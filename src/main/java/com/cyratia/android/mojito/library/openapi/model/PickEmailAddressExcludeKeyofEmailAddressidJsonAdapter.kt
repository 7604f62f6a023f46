/*
 * Reads and writes PickEmailAddressExcludeKeyofEmailAddressid as a JSON object with isPrimary,
 * isPrivate and email, through a Boolean and a String adapter fetched from Moshi at construction.
 * fromJson fills nullable locals while scanning keys, then builds the object after endObject and
 * fails with missingProperty if any of the three was absent.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PickEmailAddressExcludeKeyofEmailAddressidJsonAdapter(moshi: Moshi) :
    JsonAdapter<PickEmailAddressExcludeKeyofEmailAddressid>() {
  /**
   * This order sets the indexes 0, 1 and 2 used by the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isPrimary", "isPrivate", "email")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isPrimary")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun toString(): String = "GeneratedJsonAdapter(PickEmailAddressExcludeKeyofEmailAddressid)"

  override fun fromJson(reader: JsonReader): PickEmailAddressExcludeKeyofEmailAddressid {
    reader.beginObject()
    var isPrimary: Boolean? = null
    var isPrivate: Boolean? = null
    var email: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both flags go through the same booleanAdapter; a null from it stops parsing with
        // unexpectedNull.
        0 -> isPrimary = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrimary",
            "isPrimary", reader)
        1 -> isPrivate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrivate",
            "isPrivate", reader)
        2 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Needed after skipName, because selectName does not consume a name it fails to match.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PickEmailAddressExcludeKeyofEmailAddressid(
        isPrimary = isPrimary ?: throw Util.missingProperty("isPrimary", "isPrimary", reader),
        isPrivate = isPrivate ?: throw Util.missingProperty("isPrivate", "isPrivate", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PickEmailAddressExcludeKeyofEmailAddressid?) {
    // A null object is rejected instead of written as JSON null; the nullSafe wrapper gives the
    // latter.
    if (value_ == null) {
      throw NullPointerException("""
value_ was null! Wrap in .nullSafe() to write nullable values.""".trimIndent())
    }
    writer.beginObject()
    writer.name("isPrimary")
    booleanAdapter.toJson(writer, value_.isPrimary)
    writer.name("isPrivate")
    booleanAdapter.toJson(writer, value_.isPrivate)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
