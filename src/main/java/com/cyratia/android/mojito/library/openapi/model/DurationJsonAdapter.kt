/*
 * Converts between Duration and JSON objects for Moshi. fromJson matches each key against options,
 * reads it with the adapter for its type, and rejects required fields that are null or absent. It
 * then builds Duration directly or through a cached reflective defaults constructor, depending on
 * the presence mask. toJson writes all four keys in a fixed order with the same adapters.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Duration>() {
  /**
   * Each name's position here is the index selectName returns, so the order must match branches 0
   * to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("maxMinutes", "minMinutes",
      "displayValue", "suggestedMinutes")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "maxMinutes")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "displayValue")

  /**
   * javaObjectType asks for the boxed Double, so a JSON null can be read as null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "suggestedMinutes")

  /**
   * Set after the first reflective lookup so later calls reuse it; Volatile makes the stored
   * reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<Duration>? = null

  override fun fromJson(reader: JsonReader): Duration {
    var maxMinutes: Double? = null
    var minMinutes: Double? = null
    var displayValue: String? = null
    var suggestedMinutes: Double? = null
    // All bits set means every defaulted parameter is absent; bit 3 (value 8) stands for
    // suggestedMinutes, the fourth parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        -1 -> {
          // Keys not in options are skipped together with their values, so extra fields are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          maxMinutes = doubleAdapter.fromJson(reader)
          // An explicit JSON null fails here with unexpectedNull; an absent key fails later with
          // missingProperty.
          if (maxMinutes == null) {
            throw Util.unexpectedNull("maxMinutes", "maxMinutes", reader)
          }
        }
        1 -> {
          minMinutes = doubleAdapter.fromJson(reader)
          if (minMinutes == null) {
            throw Util.unexpectedNull("minMinutes", "minMinutes", reader)
          }
        }
        2 -> {
          displayValue = stringAdapter.fromJson(reader)
          if (displayValue == null) {
            throw Util.unexpectedNull("displayValue", "displayValue", reader)
          }
        }
        3 -> {
          suggestedMinutes = nullableDoubleAdapter.fromJson(reader)
          // Clears bit 3, so -1 and -9 gives -9. An explicit null also counts as present and is
          // passed through as null.
          mask0 = mask0 and -9
        }
      }
    }
    reader.endObject()
    if (mask0 == -9) {
      // Every defaulted parameter was present, so the primary constructor can be called directly
      return Duration(
        maxMinutes = maxMinutes ?: throw Util.missingProperty("maxMinutes", "maxMinutes", reader),
        minMinutes = minMinutes ?: throw Util.missingProperty("minMinutes", "minMinutes", reader),
        displayValue = displayValue ?: throw Util.missingProperty("displayValue", "displayValue",
            reader),
        suggestedMinutes = suggestedMinutes)
    } else {
      // Otherwise use the synthetic defaults constructor with the presence mask
      val localConstructor: Constructor<Duration> = this.constructorRef
          ?: Duration::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
              Double::class.javaPrimitiveType, String::class.java, Double::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The trailing null fills the marker parameter. For JSON without suggestedMinutes, mask0
      // stays -1, bit 3 is still set, and the constructor uses the default null.
      return localConstructor.newInstance(
          maxMinutes ?: throw Util.missingProperty("maxMinutes", "maxMinutes", reader),
          minMinutes ?: throw Util.missingProperty("minMinutes", "minMinutes", reader),
          displayValue ?: throw Util.missingProperty("displayValue", "displayValue", reader),
          suggestedMinutes,
          mask0,
          null
      )
    }
  }

  /**
   * Populate the writer with the key/value pairs of [value_].
   */
  override fun toJson(writer: JsonWriter, value_: Duration?) {
    if (value_ == null) {
      // Only reached when called directly with null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("maxMinutes")
    doubleAdapter.toJson(writer, value_.maxMinutes)
    writer.name("minMinutes")
    doubleAdapter.toJson(writer, value_.minMinutes)
    writer.name("displayValue")
    stringAdapter.toJson(writer, value_.displayValue)
    // This key is written on every call, with the value handed to nullableDoubleAdapter even when
    // null.
    writer.name("suggestedMinutes")
    nullableDoubleAdapter.toJson(writer, value_.suggestedMinutes)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Duration").append(')') }
}
