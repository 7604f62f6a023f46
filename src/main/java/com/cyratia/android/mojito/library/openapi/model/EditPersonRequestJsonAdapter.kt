/*
 * Converts EditPersonRequest to and from JSON for Moshi; every one of its nine fields may be null
 * or absent. fromJson records in a bit mask which keys it saw. If all nine were present it calls
 * the regular constructor. Otherwise it calls the Kotlin defaults constructor through reflection,
 * which supplies declared defaults for the missing ones. The address, email list and phone list
 * are handled by their own adapters, obtained from Moshi at construction. toJson writes all nine
 * keys in a fixed order.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditPersonRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EditPersonRequest>() {
  /**
   * The order of these names must match the when branches 0 to 8 and the bit that each branch
   * clears in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
      "birthday", "isAgeHidden", "profilePictureURL", "gender", "address", "emailAddresses",
      "phoneNumbers")

  /**
   * This adapter is shared by firstName, lastName, birthday and profilePictureURL; a JSON null
   * becomes a Kotlin null and raises no error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  /**
   * javaObjectType asks for the boxed Boolean, so the adapter can hold null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAgeHidden")

  private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java,
      emptySet(), "gender")

  private val nullableEditPersonRequestAllOfAddressAdapter:
      JsonAdapter<EditPersonRequestAllOfAddress?> = moshi.adapter(EditPersonRequestAllOfAddress::class.java,
      emptySet(), "address")

  /**
   * Types.newParameterizedType builds the List element type, so that Moshi can resolve an adapter
   * for the element class and apply it to each entry.
   */
  private val nullableListOfEditPersonRequestAllOfEmailAddressesAdapter:
      JsonAdapter<List<EditPersonRequestAllOfEmailAddresses>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      EditPersonRequestAllOfEmailAddresses::class.java), emptySet(), "emailAddresses")

  private val nullableListOfEditPersonRequestAllOfPhoneNumbersAdapter:
      JsonAdapter<List<EditPersonRequestAllOfPhoneNumbers>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      EditPersonRequestAllOfPhoneNumbers::class.java), emptySet(), "phoneNumbers")

  override fun toString(): String = "GeneratedJsonAdapter(EditPersonRequest)"

  @Volatile
  private var constructorRef: Constructor<EditPersonRequest>? = null

  override fun fromJson(reader: JsonReader): EditPersonRequest {
    var firstName: String? = null
    var lastName: String? = null
    var birthday: String? = null
    var isAgeHidden: Boolean? = null
    var profilePictureURL: String? = null
    var gender: Gender? = null
    var address: EditPersonRequestAllOfAddress? = null
    var emailAddresses: List<EditPersonRequestAllOfEmailAddresses>? = null
    var phoneNumbers: List<EditPersonRequestAllOfPhoneNumbers>? = null
    // mask0 starts with all 32 bits set, and each key that is read clears bit n for option n. For
    // example, firstName clears bit 0 through 0xfffffffe, and phoneNumbers clears bit 8 through
    // 0xfffffeff.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null reaches the
          // constructor as null and is not replaced by a default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          birthday = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isAgeHidden = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          profilePictureURL = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          gender = nullableGenderAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          address = nullableEditPersonRequestAllOfAddressAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          emailAddresses =
              nullableListOfEditPersonRequestAllOfEmailAddressesAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          phoneNumbers = nullableListOfEditPersonRequestAllOfPhoneNumbersAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 is all ones except the low nine bits, so it matches only when every key was seen.
    // If only firstName and lastName arrive, mask0 is 0xfffffffc and the reflective branch runs.
    return if (mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      EditPersonRequest(
          firstName = firstName,
          lastName = lastName,
          birthday = birthday,
          isAgeHidden = isAgeHidden,
          profilePictureURL = profilePictureURL,
          gender = gender,
          address = address,
          emailAddresses = emailAddresses,
          phoneNumbers = phoneNumbers
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          EditPersonRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
          Gender::class.java, EditPersonRequestAllOfAddress::class.java, List::class.java,
          List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The bits still set in mask0 tell the defaults constructor which parameters to replace with
      // their declared defaults; the trailing null fills the DefaultConstructorMarker parameter.
      localConstructor.newInstance(
      firstName,
      lastName,
      birthday,
      isAgeHidden,
      profilePictureURL,
      gender,
      address,
      emailAddresses,
      phoneNumbers,
      mask0,
      null
      )
    }
  }

  /**
   * On output, fromJson's distinction between absent and null is lost. Every key is written, and a
   * null field goes through its nullable adapter, so the writer's serializeNulls setting decides
   * whether that key appears as null or is dropped.
   */
  override fun toJson(writer: JsonWriter, value_: EditPersonRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("birthday")
    nullableStringAdapter.toJson(writer, value_.birthday)
    writer.name("isAgeHidden")
    nullableBooleanAdapter.toJson(writer, value_.isAgeHidden)
    writer.name("profilePictureURL")
    nullableStringAdapter.toJson(writer, value_.profilePictureURL)
    writer.name("gender")
    nullableGenderAdapter.toJson(writer, value_.gender)
    writer.name("address")
    nullableEditPersonRequestAllOfAddressAdapter.toJson(writer, value_.address)
    writer.name("emailAddresses")
    nullableListOfEditPersonRequestAllOfEmailAddressesAdapter.toJson(writer, value_.emailAddresses)
    writer.name("phoneNumbers")
    nullableListOfEditPersonRequestAllOfPhoneNumbersAdapter.toJson(writer, value_.phoneNumbers)
    writer.endObject()
  }
}
