/*
 * Converts Person values to and from JSON objects with Moshi. The constructor fetches one delegate
 * adapter per value type from the given Moshi. fromJson matches each name to an index through
 * options, keeps values in locals, and records in a bit mask which of the four optional properties
 * appeared. It then builds Person either directly or through the reflective defaults constructor,
 * which is cached in constructorRef after the first lookup. toJson writes all twelve names in one
 * fixed order.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PersonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Person>() {
  /**
   * selectName returns a name's position in this list, and the when branches in fromJson rely on
   * that position, so reordering these names changes which local each value lands in.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gender", "isAgeHidden",
      "birthday", "lastName", "firstName", "editable", "uuid", "id", "profilePictureURL", "address",
      "emailAddresses", "phoneNumbers")

  private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(),
      "gender")

  /**
   * One adapter serves every property of its type: booleanAdapter reads isAgeHidden and editable,
   * and stringAdapter reads birthday, lastName, firstName and uuid.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isAgeHidden")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "birthday")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "id")

  /**
   * Values read by the nullable adapters are stored without a null check, so an explicit JSON null
   * is kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "profilePictureURL")

  private val nullableAddressAdapter: JsonAdapter<Address?> = moshi.adapter(Address::class.java,
      emptySet(), "address")

  private val nullableListOfEmailAddressAdapter: JsonAdapter<List<EmailAddress>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EmailAddress::class.java),
      emptySet(), "emailAddresses")

  private val nullableListOfPhoneNumberAdapter: JsonAdapter<List<PhoneNumber>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PhoneNumber::class.java),
      emptySet(), "phoneNumbers")

  /**
   * Filled on the first fromJson call that needs defaults. Volatile makes a constructor found on
   * one thread visible to the others. If two threads race, each does the same lookup and the
   * results are equivalent.
   */
  @Volatile
  private var constructorRef: Constructor<Person>? = null

  override fun toString(): String {
    return buildString(28) {
      append("GeneratedJsonAdapter(").append("Person").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): Person? {
    var gender: Gender? = null
    var isAgeHidden: Boolean? = null
    var birthday: String? = null
    var lastName: String? = null
    var firstName: String? = null
    var editable: Boolean? = null
    var uuid: String? = null
    var id: Double? = null
    var profilePictureURL: String? = null
    var address: Address? = null
    var emailAddresses: List<EmailAddress>? = null
    var phoneNumbers: List<PhoneNumber>? = null
    // Starts as all ones. Each optional property seen clears its bit: 8 for profilePictureURL, 9
    // address, 10 emailAddresses, 11 phoneNumbers. Example: if only address appears, mask0 becomes
    // 0xfffffdff, so bits 8, 10 and 11 stay set and mark the properties that take their defaults.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          gender = genderAdapter.fromJson(reader)
          // An explicit JSON null for a required property fails here, with the reader's path,
          // before the object is finished.
          if (gender == null) {
            throw Util.unexpectedNull("gender", "gender", reader)
          }
        }
        1 -> {
          isAgeHidden = booleanAdapter.fromJson(reader)
          if (isAgeHidden == null) {
            throw Util.unexpectedNull("isAgeHidden", "isAgeHidden", reader)
          }
        }
        2 -> {
          birthday = stringAdapter.fromJson(reader)
          if (birthday == null) {
            throw Util.unexpectedNull("birthday", "birthday", reader)
          }
        }
        3 -> {
          lastName = stringAdapter.fromJson(reader)
          if (lastName == null) {
            throw Util.unexpectedNull("lastName", "lastName", reader)
          }
        }
        4 -> {
          firstName = stringAdapter.fromJson(reader)
          if (firstName == null) {
            throw Util.unexpectedNull("firstName", "firstName", reader)
          }
        }
        5 -> {
          editable = booleanAdapter.fromJson(reader)
          if (editable == null) {
            throw Util.unexpectedNull("editable", "editable", reader)
          }
        }
        6 -> {
          uuid = stringAdapter.fromJson(reader)
          if (uuid == null) {
            throw Util.unexpectedNull("uuid", "uuid", reader)
          }
        }
        7 -> {
          id = doubleAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        8 -> {
          profilePictureURL = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so a present null replaces the
          // constructor default.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          address = nullableAddressAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          emailAddresses = nullableListOfEmailAddressAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          phoneNumbers = nullableListOfPhoneNumberAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    // Required properties whose names never appeared are still null here and are reported below
    // through missingProperty.
    reader.endObject()
    // The mask equals 0xfffff0ff only when bits 8 to 11 are all cleared, that is when all four
    // optional names were present, even as null. Then no default is needed and the constructor can
    // be called directly.
    @Suppress("UNCHECKED_CAST")
    if (mask0 == 0xfffff0ff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Person(
        gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
        isAgeHidden = isAgeHidden ?: throw Util.missingProperty("isAgeHidden", "isAgeHidden",
            reader),
        birthday = birthday ?: throw Util.missingProperty("birthday", "birthday", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        editable = editable ?: throw Util.missingProperty("editable", "editable", reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        profilePictureURL = profilePictureURL,
        address = address,
        emailAddresses = emailAddresses,
        phoneNumbers = phoneNumbers
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<Person> = this.constructorRef ?:
          Person::class.java.getDeclaredConstructor(Gender::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Double::class.javaPrimitiveType, String::class.java, Address::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the parameter types given to getDeclaredConstructor. mask0 tells Kotlin
      // which parameters to fill with defaults, and the trailing null fills the marker parameter.
      // Reflection unboxes the Boolean and Double values into their primitive parameters.
      return localConstructor.newInstance(
          gender ?: throw Util.missingProperty("gender", "gender", reader),
          isAgeHidden ?: throw Util.missingProperty("isAgeHidden", "isAgeHidden", reader),
          birthday ?: throw Util.missingProperty("birthday", "birthday", reader),
          lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
          firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
          editable ?: throw Util.missingProperty("editable", "editable", reader),
          uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          profilePictureURL,
          address,
          emailAddresses,
          phoneNumbers,
          mask0,
          null
      )
    }
  }

  /**
   * Every property is written, nullable ones included. Whether a null value appears as a name and
   * null pair depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Person?) {
    // A null Person is rejected here. Callers that need null support wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gender")
    genderAdapter.toJson(writer, value_.gender)
    writer.name("isAgeHidden")
    booleanAdapter.toJson(writer, value_.isAgeHidden)
    writer.name("birthday")
    stringAdapter.toJson(writer, value_.birthday)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("editable")
    booleanAdapter.toJson(writer, value_.editable)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("id")
    doubleAdapter.toJson(writer, value_.id)
    writer.name("profilePictureURL")
    nullableStringAdapter.toJson(writer, value_.profilePictureURL)
    writer.name("address")
    nullableAddressAdapter.toJson(writer, value_.address)
    writer.name("emailAddresses")
    nullableListOfEmailAddressAdapter.toJson(writer, value_.emailAddresses)
    writer.name("phoneNumbers")
    nullableListOfPhoneNumberAdapter.toJson(writer, value_.phoneNumbers)
    writer.endObject()
  }
}
