/*
 * Maps PickAddressExcludeKeyofAddressid to and from a JSON object holding an isPrivate flag and
 * five address strings: street, city, state, zip and country. The Boolean and String adapters come
 * from Moshi once per instance and are reused on every call. fromJson accepts keys in any order
 * and skips unknown ones. After closing the object, it requires that all six keys were seen.
 * toJson emits them in the same fixed order and refuses a null object.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PickAddressExcludeKeyofAddressidJsonAdapter(moshi: Moshi) :
    JsonAdapter<PickAddressExcludeKeyofAddressid>() {
  /**
   * The index selectName returns is a position in this list, which the when in fromJson matches as
   * 0 to 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isPrivate", "street", "city",
      "state", "zip", "country")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isPrivate")

  /**
   * Reused for all five string fields; the street argument just names the field in Moshi's lookup
   * errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "street")

  override fun toString(): String = "GeneratedJsonAdapter(PickAddressExcludeKeyofAddressid)"

  override fun fromJson(reader: JsonReader): PickAddressExcludeKeyofAddressid {
    reader.beginObject()
    var isPrivate: Boolean? = null
    var street: String? = null
    var city: String? = null
    var state: String? = null
    var zip: String? = null
    var country: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isPrivate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrivate",
            "isPrivate", reader)
        // An explicit JSON null throws unexpectedNull at once, unlike an absent key, which is only
        // caught after the loop.
        1 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street",
            "street", reader)
        2 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        3 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        4 -> zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip", reader)
        5 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
            "country", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Properties are checked in the order written, so when several are absent the error names
    // isPrivate before street, and so on.
    return PickAddressExcludeKeyofAddressid(
        isPrivate = isPrivate ?: throw Util.missingProperty("isPrivate", "isPrivate", reader),
        street = street ?: throw Util.missingProperty("street", "street", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        zip = zip ?: throw Util.missingProperty("zip", "zip", reader),
        country = country ?: throw Util.missingProperty("country", "country", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PickAddressExcludeKeyofAddressid?) {
    if (value_ == null) {
      throw NullPointerException("""
value_ was null! Wrap in .nullSafe() to write nullable values.""".trimIndent())
    }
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
    writer.endObject()
  }
}
