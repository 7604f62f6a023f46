/*
 * Converts JSON objects to RosterMemberDetails and back with Moshi. Reading matches each name
 * against a fixed option table and hands values to per-type adapters held as fields. It records in
 * a bit mask which of the five optional strings appeared. After the object closes, that mask
 * chooses between a direct constructor call and a reflective call to Kotlin's defaults
 * constructor, which is looked up once and cached. Writing emits all thirteen properties in one
 * fixed order, and the cached constructor is the only state kept between calls.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Eight properties are required: a missing one fails with missingProperty and an explicit JSON
 * null fails with unexpectedNull. The last five strings may be absent or null.
 */
@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier", "RedundantUnitReturnType", "LocalVariableName", "SpellCheckingInspection", "LocalVariableName", "RemoveExplicitTypeArguments", "PropertyName", "RemoveRedundantQualifierName", "MemberVisibilityCanBePrivate", "FunctionName", "LocalVariableName", "RedundantSuppression", "LocalVariableName", "LocalVariableName", "ObjectLiteralToLambda", "UNUSED_ANONYMOUS_PARAMETER", "ClassName", "REDUNDANT_PROJECTION", "DEPRECATION")
public class RosterMemberDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RosterMemberDetails>() {
  /**
   * A name's position in this list is the index selectName returns, so reordering or inserting
   * names means renumbering every branch in fromJson. A name not in the list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isOwner",
      "isManager",
      "displayName",
      "teamID",
      "id",
      "state",
      "person",
      "editable",
      "primaryContactID",
      "personUUID",
      "height",
      "jerseyNumber",
      "position")

  /**
   * Shared by isOwner, isManager and editable, while doubleAdapter below serves both teamID and
   * id.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isOwner")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "teamID")

  private val teamMemberStateAdapter: JsonAdapter<TeamMemberState> =
      moshi.adapter(TeamMemberState::class.java, emptySet(), "state")

  private val personAdapter: JsonAdapter<Person> = moshi.adapter(Person::class.java, emptySet(),
      "person")

  /**
   * Used for the five optional fields, whose read values are stored without any null check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "primaryContactID")

  /**
   * Set on the first read that needs defaults and reused afterwards. Volatile makes the cached
   * reference visible across threads, and a race at most repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RosterMemberDetails>? = null

  /**
   * The capacity of 41 is exactly the length of the label built here, so the builder never grows.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RosterMemberDetails").append(')') }

  override fun fromJson(reader: JsonReader): RosterMemberDetails {
    var isOwner: Boolean? = null
    var isManager: Boolean? = null
    var displayName: String? = null
    var teamID: Double? = null
    var id: Double? = null
    var state: TeamMemberState? = null
    var person: Person? = null
    var editable: Boolean? = null
    var primaryContactID: String? = null
    var personUUID: String? = null
    var height: String? = null
    var jerseyNumber: String? = null
    var position: String? = null
    // Starts with every bit set. Bits 8 to 12 match the parameter positions of primaryContactID,
    // personUUID, height, jerseyNumber and position, and each bit is cleared once that name is
    // read, even when its value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // isOwner
          isOwner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOwner",
              "isOwner", reader)
        }
        1 -> {
          // isManager
          isManager = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isManager",
              "isManager", reader)
        }
        2 -> {
          // displayName
          displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
              "displayName", reader)
        }
        3 -> {
          // teamID
          teamID = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamID", "teamID",
              reader)
        }
        4 -> {
          // id
          id = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        5 -> {
          // state
          state = teamMemberStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
              "state", reader)
        }
        6 -> {
          // person
          person = personAdapter.fromJson(reader) ?: throw Util.unexpectedNull("person", "person",
              reader)
        }
        7 -> {
          // editable
          editable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("editable",
              "editable", reader)
        }
        8 -> {
          // primaryContactID
          primaryContactID = nullableStringAdapter.fromJson(reader)
          // 0xfffffeff clears bit 8 only, and the following branches clear bits 9, 10, 11 and 12
          // the same way. A repeated key clears the same bit again, and its later value replaces
          // the earlier one.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          // personUUID
          personUUID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          // height
          height = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          // jerseyNumber
          jerseyNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          // position
          position = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader on the next name, so unknown
          // keys are ignored rather than failing the read.
          reader.skipValue()
        }
      }
    }
    // Required fields are checked only after the object is fully consumed, so a missing one is
    // reported wherever it would have appeared.
    reader.endObject()
    // 0xffffe0ff is every bit set except 8 to 12, meaning all optional fields appeared. For
    // example, if only primaryContactID and height were read, mask0 is 0xfffffaff. The reflective
    // branch then runs, and the defaults constructor uses the declared defaults for personUUID,
    // jerseyNumber and position.
    if (mask0 == 0xffffe0ff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RosterMemberDetails(
        isOwner = isOwner ?: throw Util.missingProperty("isOwner", "isOwner", reader),
        isManager = isManager ?: throw Util.missingProperty("isManager", "isManager", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
            reader),
        teamID = teamID ?: throw Util.missingProperty("teamID", "teamID", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        person = person ?: throw Util.missingProperty("person", "person", reader),
        editable = editable ?: throw Util.missingProperty("editable", "editable", reader),
        primaryContactID = primaryContactID,
        personUUID = personUUID,
        height = height,
        jerseyNumber = jerseyNumber,
        position = position
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<RosterMemberDetails> = this.constructorRef ?:
          RosterMemberDetails::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, TeamMemberState::class.java, Person::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Integer::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then mask0, whose set bits mark the
      // parameters to default, then null for the marker parameter. Required values are checked
      // here too, so this path cannot skip a missing one.
      return localConstructor.newInstance(
        isOwner ?: throw Util.missingProperty("isOwner", "isOwner", reader),
        isManager ?: throw Util.missingProperty("isManager", "isManager", reader),
        displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
        teamID ?: throw Util.missingProperty("teamID", "teamID", reader),
        id ?: throw Util.missingProperty("id", "id", reader),
        state ?: throw Util.missingProperty("state", "state", reader),
        person ?: throw Util.missingProperty("person", "person", reader),
        editable ?: throw Util.missingProperty("editable", "editable", reader),
        primaryContactID,
        personUUID,
        height,
        jerseyNumber,
        position,
        mask0,
        null
      )
    }
  }

  /**
   * Output order is fixed whatever the input order was. A null top-level value throws, because
   * only an adapter wrapped with nullSafe lets null through.
   */
  override fun toJson(writer: JsonWriter, value_: RosterMemberDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isOwner")
    booleanAdapter.toJson(writer, value_.isOwner)
    writer.name("isManager")
    booleanAdapter.toJson(writer, value_.isManager)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("teamID")
    doubleAdapter.toJson(writer, value_.teamID)
    writer.name("id")
    doubleAdapter.toJson(writer, value_.id)
    writer.name("state")
    teamMemberStateAdapter.toJson(writer, value_.state)
    writer.name("person")
    personAdapter.toJson(writer, value_.person)
    writer.name("editable")
    booleanAdapter.toJson(writer, value_.editable)
    writer.name("primaryContactID")
    // A null optional value reaches the writer as JSON null, and the writer drops it together with
    // its name unless serializeNulls is enabled.
    nullableStringAdapter.toJson(writer, value_.primaryContactID)
    writer.name("personUUID")
    nullableStringAdapter.toJson(writer, value_.personUUID)
    writer.name("height")
    nullableStringAdapter.toJson(writer, value_.height)
    writer.name("jerseyNumber")
    nullableStringAdapter.toJson(writer, value_.jerseyNumber)
    writer.name("position")
    nullableStringAdapter.toJson(writer, value_.position)
    writer.endObject()
  }
}
