/*
 * Converts TeamContactDetails to and from JSON objects with nine fixed member names, using one
 * Moshi adapter per member type. fromJson gathers each member into a local nullable variable and
 * rejects an explicit JSON null for any of the six non-nullable members. It records in a bit mask
 * which of personUUID, contactForIDs and person were present. When all three are present it calls
 * the constructor directly; otherwise it calls the synthetic defaults constructor through
 * reflection, caching it in constructorRef. toJson writes every member in a fixed order.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TeamContactDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TeamContactDetails>() {
  /**
   * The position of each name here is the index that selectName returns in fromJson, so reordering
   * this list means renumbering the when branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("invitationEmail", "displayName", "teamID", "id", "state", "editable",
      "personUUID", "contactForIDs", "person")

  /**
   * This one adapter reads and writes invitationEmail, displayName and id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "invitationEmail")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "teamID")

  private val teamMemberStateAdapter: JsonAdapter<TeamMemberState> =
      moshi.adapter<TeamMemberState>(TeamMemberState::class.java, emptySet(), "state")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "editable")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "personUUID")

  private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
      moshi.adapter<List<Double>?>(Types.newParameterizedType(List::class.java, Double::class.java),
      emptySet(), "contactForIDs")

  private val nullablePersonAdapter: JsonAdapter<Person?> = moshi.adapter<Person?>(Person::class.java,
      emptySet(), "person")

  /**
   * The constructor is looked up on first use and cached; concurrent first calls may each look it
   * up, and each stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<TeamContactDetails>? = null

  /**
   * The capacity of 40 is the exact length of the resulting text.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TeamContactDetails").append(')') }

  override fun fromJson(reader: JsonReader): TeamContactDetails {
    return reader.run {
      var invitationEmail: String? = null
      var displayName: String? = null
      var teamID: Double? = null
      var id: String? = null
      var state: TeamMemberState? = null
      var editable: Boolean? = null
      var personUUID: String? = null
      var contactForIDs: List<Double>? = null
      var person: Person? = null
      // Starts with every bit set; reading a key clears bit 6 for personUUID, bit 7 for
      // contactForIDs or bit 8 for person. Bits 0 to 5 stay set.
      var mask0 = -1
      beginObject()
      while (hasNext()) {
        // A name missing from options gives -1; a repeated key simply overwrites the earlier
        // value.
        when (selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
          0 -> {
            // A JSON null here fails at once with unexpectedNull; an absent key only fails later
            // with missingProperty when the object is built.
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
            state = teamMemberStateAdapter.fromJson(reader)
            if (state == null) {
              throw Util.unexpectedNull("state", "state", reader)
            }
          }
          5 -> {
            editable = booleanAdapter.fromJson(reader)
            if (editable == null) {
              throw Util.unexpectedNull("editable", "editable", reader)
            }
          }
          6 -> {
            personUUID = nullableStringAdapter.fromJson(reader)
            // The bit is cleared even when the value is JSON null, so an explicit null is passed
            // through rather than replaced by a default.
            mask0 = mask0 and 0xffffffbf.toInt()
          }
          7 -> {
            contactForIDs = nullableListOfDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffff7f.toInt()
          }
          8 -> {
            person = nullablePersonAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffeff.toInt()
          }
        }
      }
      endObject()
      // For example, JSON without "person" leaves bit 8 set, giving 0xffffff3f, so control falls
      // through to the reflective path.
      if (mask0 == 0xfffffe3f.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        return@run TeamContactDetails.CREATOR.run {
          TeamContactDetails(
              invitationEmail = invitationEmail ?: throw Util.missingProperty("invitationEmail",
              "invitationEmail", reader), displayName = displayName ?: throw
              Util.missingProperty("displayName", "displayName", reader), teamID = teamID ?: throw
              Util.missingProperty("teamID", "teamID", reader), id = id ?: throw
              Util.missingProperty("id", "id", reader), state = state ?: throw
              Util.missingProperty("state", "state", reader), editable = editable ?: throw
              Util.missingProperty("editable", "editable", reader), personUUID = personUUID,
              contactForIDs = contactForIDs, person = person)
        }
      }
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?: TeamContactDetails::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Double::class.java, String::class.java,
          TeamMemberState::class.java, Boolean::class.java, String::class.java, List::class.java,
          Person::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // mask0 tells the synthetic constructor which parameters take their defaults, since a set
      // bit requests the default. The trailing null fills the marker parameter.
      localConstructor.newInstance(
          invitationEmail ?: throw Util.missingProperty("invitationEmail", "invitationEmail",
          reader),
          displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
          teamID ?: throw Util.missingProperty("teamID", "teamID", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          state ?: throw Util.missingProperty("state", "state", reader),
          editable ?: throw Util.missingProperty("editable", "editable", reader),
          personUUID,
          contactForIDs,
          person,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TeamContactDetails?) {
    // Null is rejected here; callers that need to write null must wrap this adapter with
    // nullSafe().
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
      name("state")
      teamMemberStateAdapter.toJson(writer, value_.state)
      name("editable")
      booleanAdapter.toJson(writer, value_.editable)
      // Moshi's writer by default omits a name whose value is null unless serializeNulls is
      // enabled.
      name("personUUID")
      nullableStringAdapter.toJson(writer, value_.personUUID)
      name("contactForIDs")
      nullableListOfDoubleAdapter.toJson(writer, value_.contactForIDs)
      name("person")
      nullablePersonAdapter.toJson(writer, value_.person)
      endObject()
    }
  }
}
