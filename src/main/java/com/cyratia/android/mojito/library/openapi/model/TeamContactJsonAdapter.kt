/*
 * Converts TeamContact to and from JSON objects with five member names. invitationEmail,
 * displayName, teamID and id must be present and non-null. Whether personUUID was present is
 * tracked in one bit of a mask. The mask decides between a direct constructor call and a
 * reflective call to the synthetic defaults constructor, which is cached in constructorRef.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TeamContactJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TeamContact>() {
  /**
   * The index of each name is the branch number that selectName selects in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("invitationEmail", "displayName",
      "teamID", "id", "personUUID")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "invitationEmail")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "teamID")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "personUUID")

  /**
   * Cached after the first reflective lookup so later reads skip getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<TeamContact>? = null

  /**
   * The capacity of 33 is the exact length of "GeneratedJsonAdapter(TeamContact)".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TeamContact").append(')') }

  override fun fromJson(reader: JsonReader): TeamContact {
    return reader.run {
      var invitationEmail: String? = null
      var displayName: String? = null
      var teamID: Double? = null
      var id: String? = null
      var personUUID: String? = null
      // All bits start set; only bit 4 (0x10) is cleared, and only when the personUUID key is
      // read.
      var mask0 = -1
      beginObject()
      while (hasNext()) {
        when (selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            skipName()
            // The unknown member's value is consumed whole, including nested objects or arrays, so
            // the loop stays aligned on names.
            skipValue()
          }
          0 -> {
            // An explicit JSON null throws unexpectedNull here, while a missing key is reported by
            // missingProperty at construction.
            invitationEmail = stringAdapter.fromJson(reader)
            if (invitationEmail == null) {
              throw Util.unexpectedNull("invitationEmail", "invitationEmail", reader)
            }
          }
          1 -> {
            displayName = stringAdapter.fromJson(reader)
            if (displayName == null) {
              throw Util.unexpectedNull("displayName", "displayName", reader)
            }
          }
          2 -> {
            teamID = doubleAdapter.fromJson(reader)
            if (teamID == null) {
              throw Util.unexpectedNull("teamID", "teamID", reader)
            }
          }
          3 -> {
            id = stringAdapter.fromJson(reader)
            if (id == null) {
              throw Util.unexpectedNull("id", "id", reader)
            }
          }
          4 -> {
            personUUID = nullableStringAdapter.fromJson(reader)
            // An explicit null still clears the bit, so personUUID becomes null instead of its
            // default.
            mask0 = mask0 and 0xffffffef.toInt()
          }
        }
      }
      endObject()
      // For example, {"invitationEmail":"a","displayName":"b","teamID":1,"id":"c"} leaves the mask
      // at -1, which differs from 0xffffffef, so the reflective constructor is used and personUUID
      // takes its default.
      if (mask0 == 0xffffffef.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        return@run TeamContact.CREATOR.run {
          TeamContact(
              invitationEmail = invitationEmail ?: throw Util.missingProperty("invitationEmail",
              "invitationEmail", reader), displayName = displayName ?: throw
              Util.missingProperty("displayName", "displayName", reader), teamID = teamID ?: throw
              Util.missingProperty("teamID", "teamID", reader), id = id ?: throw
              Util.missingProperty("id", "id", reader), personUUID = personUUID)
        }
      }
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?: TeamContact::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Double::class.java, String::class.java,
          String::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The set bit 4 in mask0 makes the defaults constructor substitute personUUID's default; the
      // final null is the marker argument.
      localConstructor.newInstance(
          invitationEmail ?: throw Util.missingProperty("invitationEmail", "invitationEmail",
          reader),
          displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
          teamID ?: throw Util.missingProperty("teamID", "teamID", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          personUUID,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TeamContact?) {
    // Writing a null TeamContact needs a nullSafe() wrapper around this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.run {
      beginObject()
      name("invitationEmail")
      stringAdapter.toJson(writer, value_.invitationEmail)
      name("displayName")
      stringAdapter.toJson(writer, value_.displayName)
      name("teamID")
      doubleAdapter.toJson(writer, value_.teamID)
      name("id")
      stringAdapter.toJson(writer, value_.id)
      // When personUUID is null, the writer drops this name unless serializeNulls is enabled.
      name("personUUID")
      nullableStringAdapter.toJson(writer, value_.personUUID)
      endObject()
    }
  }
}
