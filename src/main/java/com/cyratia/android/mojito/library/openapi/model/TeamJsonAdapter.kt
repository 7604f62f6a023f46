/*
 * Converts Team to and from JSON through Moshi. fromJson accepts the seven known keys in any order
 * and requires six of them to be present and non-null. It then builds Team with its primary
 * constructor, or with the cached default-argument constructor when locationPostalCode is absent,
 * so Team's own default applies. toJson writes the fields back in a fixed order.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeamJsonAdapter(
  moshi : Moshi
) : JsonAdapter<Team>() {

  /**
   * The position of each name here is the index selectName returns, and the when branches in
   * fromJson match on it, so the two lists must stay in the same order.
   */
  private val options : JsonReader.Options = JsonReader.Options.of("timeZoneDescription",
      "sportId",
      "planId",
      "name",
      "locationCountry",
      "id",
      "locationPostalCode")

  private val stringAdapter : JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "timeZoneDescription")

  private val doubleAdapter : JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "sportId")

  private val nullableStringAdapter : JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "locationPostalCode")

  /**
   * Filled on the first read that needs default arguments, then reused by later reads.
   */
  @Volatile
  private var constructorRef : Constructor<Team>? = null

  override fun toString(): String = buildString(26) {
    append("GeneratedJsonAdapter(").append("Team").append(')')
  }

  override fun fromJson(reader : JsonReader): Team {
    var timeZoneDescription : String? = null
    var sportId : Double? = null
    var planId : Double? = null
    var name : String? = null
    var locationCountry : String? = null
    var id : Double? = null
    var locationPostalCode : String? = null
    reader.beginObject()
    // Bit 6 stands for the seventh constructor parameter, locationPostalCode; while the bit is
    // set, the default constructor uses that parameter's default.
    var mask0 = -1
    while (reader.hasNext()) {
      // A key seen twice overwrites the earlier value, and a JSON null for a required field throws
      // at once.
      when (reader.selectName(options)) {
        0 -> timeZoneDescription =
            stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("timeZoneDescription", "timeZoneDescription", reader)
        1 -> sportId =
            doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sportId", "sportId", reader)
        2 -> planId =
            doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planId", "planId", reader)
        3 -> name =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        4 -> locationCountry =
            stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("locationCountry", "locationCountry", reader)
        5 -> id = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        6 -> {
          locationPostalCode = nullableStringAdapter.fromJson(reader)
          // Clears bit 6: -1 and -65 gives -65, which marks locationPostalCode as supplied even
          // when its value is null.
          mask0 = mask0 and -65
        }
        -1 -> {
          // Unknown keys are read past and dropped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every defaulted parameter was supplied, so the primary constructor runs directly; for
    // example, "locationPostalCode": null yields a Team with an explicit null.
    if (mask0 == -65) {
      return Team(timeZoneDescription = timeZoneDescription ?:
          throw Util.missingProperty("timeZoneDescription", "timeZoneDescription", reader), sportId =
          sportId ?: throw Util.missingProperty("sportId", "sportId", reader), planId = planId ?:
          throw Util.missingProperty("planId", "planId", reader), name = name ?: throw Util.missingProperty(
              "name", "name", reader), locationCountry = locationCountry ?:
          throw Util.missingProperty("locationCountry", "locationCountry", reader), id = id ?:
          throw Util.missingProperty("id", "id", reader), locationPostalCode = locationPostalCode
      )
    }
    // Reached only when locationPostalCode was absent; the parameter types must match the
    // synthetic constructor: seven fields, then the Int mask, then the marker.
    val constructorRef =
        this.constructorRef ?: Team::class.java.getDeclaredConstructor(String::class.java,
            Double::class.javaPrimitiveType,
            Double::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Double::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // Missing required fields throw here, and the null passed for locationPostalCode is replaced
    // by Team's default because its mask bit is still set.
    return constructorRef.newInstance(
        timeZoneDescription ?: throw Util.missingProperty("timeZoneDescription", "timeZoneDescription",
            reader), 
        sportId ?: throw Util.missingProperty("sportId", "sportId", reader), 
        planId ?: throw Util.missingProperty("planId", "planId", reader), 
        name ?: throw Util.missingProperty("name", "name", reader), 
        locationCountry ?: throw Util.missingProperty("locationCountry", "locationCountry", reader), 
        id ?: throw Util.missingProperty("id", "id", reader), 
        locationPostalCode, 
        mask0, 
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Writes every property under the same names fromJson reads; a null Team is refused, so callers
   * that need null support wrap the adapter with nullSafe().
   */
  override fun toJson(writer : JsonWriter, value_ : Team?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timeZoneDescription")
    stringAdapter.toJson(writer, value_.timeZoneDescription)
    writer.name("sportId")
    doubleAdapter.toJson(writer, value_.sportId)
    writer.name("planId")
    doubleAdapter.toJson(writer, value_.planId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("locationCountry")
    stringAdapter.toJson(writer, value_.locationCountry)
    writer.name("id")
    doubleAdapter.toJson(writer, value_.id)
    writer.name("locationPostalCode")
    nullableStringAdapter.toJson(writer, value_.locationPostalCode)
    writer.endObject()
  }
}
