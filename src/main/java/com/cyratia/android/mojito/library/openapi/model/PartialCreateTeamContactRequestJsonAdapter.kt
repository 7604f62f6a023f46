/*
 * Converts PartialCreateTeamContactRequest to and from JSON objects using Moshi. fromJson matches
 * each key against a fixed options list and reads its value through a shared nullable adapter. It
 * also clears one bit of a mask for each field it sees. The mask then decides whether the plain
 * constructor can be called or the synthetic defaults constructor is needed, which is looked up
 * reflectively once and cached. toJson writes the four fields in a fixed order.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PartialCreateTeamContactRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PartialCreateTeamContactRequest>() {
  /**
   * The order of these names fixes the indices selectName returns (0 displayName through 3
   * sendInvite), and index i matches bit i of the mask in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName",
      "invitationEmail",
      "personUUID",
      "sendInvite")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "displayName")

  /**
   * javaObjectType asks for the boxed Boolean so that a JSON null can be read instead of failing
   * as a primitive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "sendInvite")

  @Volatile
  private var constructorRef: Constructor<PartialCreateTeamContactRequest>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("PartialCreateTeamContactRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): PartialCreateTeamContactRequest {
    var displayName: String? = null
    var invitationEmail: String? = null
    var personUUID: String? = null
    var sendInvite: Boolean? = null
    // Every bit starts set; a low bit still set after parsing marks a parameter that should take
    // its declared default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Dropping unknown keys together with their values lets payloads carrying extra fields
          // still parse.
          reader.skipValue()
        }
        0 -> {
          displayName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          invitationEmail = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          personUUID = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          sendInvite = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // The low four bits are all cleared only when every key appeared, even with a null value; for
    // example, seeing only displayName and sendInvite leaves 0xfffffff6 and takes the else branch.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters present
      return PartialCreateTeamContactRequest(
        displayName = displayName,
        invitationEmail = invitationEmail,
        personUUID = personUUID,
        sendInvite = sendInvite
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PartialCreateTeamContactRequest> = this.constructorRef ?:
          PartialCreateTeamContactRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the defaults constructor which arguments to replace with defaults, and the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          displayName,
          invitationEmail,
          personUUID,
          sendInvite,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PartialCreateTeamContactRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Whether a null field's key appears in the output depends on the writer's serializeNulls
    // setting.
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("invitationEmail")
    nullableStringAdapter.toJson(writer, value_.invitationEmail)
    writer.name("personUUID")
    nullableStringAdapter.toJson(writer, value_.personUUID)
    writer.name("sendInvite")
    nullableBooleanAdapter.toJson(writer, value_.sendInvite)
    writer.endObject()
  }
}
