/*
 * Reads and writes ErrorExtensions as a JSON object with one entitlementIds key, handing the list
 * itself to a nullable List<String> adapter from the Moshi instance. fromJson records in a bit
 * mask whether the key appeared and picks the constructor from that; the reflective constructor is
 * stored in a field once found and reused on later calls.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorExtensionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorExtensions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("entitlementIds")
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "entitlementIds")

  @Volatile
  private var constructorRef: Constructor<ErrorExtensions>? = null

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("ErrorExtensions").append(')')
  }

  override fun fromJson(reader: JsonReader): ErrorExtensions {
    var entitlementIds: List<String>? = null
    // All bits set means no field has been seen yet; clearing bit 0 marks entitlementIds as
    // present, even when its JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          entitlementIds = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"entitlementIds":["a"]} mask0 becomes 0xfffffffe and the plain constructor is used; for
    // {} it stays -1 and the defaults constructor is called with that mask, so the declared
    // default of null applies.
    return if (mask0 == 0xfffffffe.toInt()) {
      ErrorExtensions(
          entitlementIds = entitlementIds
      )
    } else {
      val localConstructor: Constructor<ErrorExtensions> = this.constructorRef ?:
          ErrorExtensions::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it 
      }
      localConstructor.newInstance(
          entitlementIds,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ErrorExtensions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entitlementIds")
    nullableListOfStringAdapter.toJson(writer, value_.entitlementIds)
    writer.endObject()
  }
}
