/*
 * Reads and writes PartialOmitPersonidOrUuidOrEditableOrPhoneNumbersOrEmailAddressesOrAddress as a
 * JSON object using string, boolean and Gender delegates obtained from the supplied Moshi.
 * fromJson collects up to six keys and notes which ones were seen in a mask. It then builds the
 * object either directly or through a cached reflective constructor that substitutes defaults for
 * missing keys. toJson emits the six properties in declaration order.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PartialOmitPersonidOrUuidOrEditableOrPhoneNumbersOrEmailAddressesOrAddressJsonAdapter(moshi: Moshi) :
    JsonAdapter<PartialOmitPersonidOrUuidOrEditableOrPhoneNumbersOrEmailAddressesOrAddress>() {

    /**
     * The position of each name must match the when branch and the bit shift used for it in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "birthday",
        "isAgeHidden", "profilePictureURL", "gender")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "firstName")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isAgeHidden")

    /**
     * Gender values are read and written by whatever adapter the supplied Moshi provides for that
     * type.
     */
    private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java, emptySet(),
        "gender")

    @Volatile
    private var constructorRef: Constructor<PartialOmitPersonidOrUuidOrEditableOrPhoneNumbersOrEmailAddressesOrAddress>? = null

    override fun toString(): String =
        buildString(96) {
            append("GeneratedJsonAdapter(").append("PartialOmitPersonidOrUuidOrEditableOrPhoneNumbersOrEmailAddressesOrAddress").append(')') }

    override fun fromJson(reader: JsonReader):
            PartialOmitPersonidOrUuidOrEditableOrPhoneNumbersOrEmailAddressesOrAddress {
        var firstName: String? = null
        var lastName: String? = null
        var birthday: String? = null
        var isAgeHidden: Boolean? = null
        var profilePictureURL: String? = null
        var gender: Gender? = null
        // Six low bits track the six keys. For example, input with only firstName and gender
        // clears bits 0 and 5, leaving -34.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.toInt().inv())
                }
                1 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.shl(1).inv())
                }
                2 -> {
                    birthday = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.shl(2).inv())
                }
                3 -> {
                    isAgeHidden = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1.shl(3).inv())
                }
                4 -> {
                    profilePictureURL = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.shl(4).inv())
                }
                5 -> {
                    gender = nullableGenderAdapter.fromJson(reader)
                    mask0 = mask0 and (1.shl(5).inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the entire value, including nested objects or arrays, so
                    // unknown keys do not disturb reading.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 equals -1 with bits 0 through 5 cleared, which happens only when every key appeared.
        if (mask0 == -64) {
            return PartialOmitPersonidOrUuidOrEditableOrPhoneNumbersOrEmailAddressesOrAddress(
                firstName = firstName,
                lastName = lastName,
                birthday = birthday,
                isAgeHidden = isAgeHidden,
                profilePictureURL = profilePictureURL,
                gender = gender
            )
        } else {
            // Synthetic defaults constructor: fields, then the mask of missing values and the marker
            val localConstructor = this.constructorRef ?:
            PartialOmitPersonidOrUuidOrEditableOrPhoneNumbersOrEmailAddressesOrAddress::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                String::class.java, Gender::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)

            // The constructor is stored after each use, so only the first incomplete read pays for
            // the reflective lookup.
            this.constructorRef = localConstructor
            // The argument order must match the parameter types listed in the lookup: six values,
            // then the Int mask, then null for the marker.
            return localConstructor.newInstance(firstName, lastName, birthday, isAgeHidden, profilePictureURL, gender,
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PartialOmitPersonidOrUuidOrEditableOrPhoneNumbersOrEmailAddressesOrAddress?) {
        // A null object cannot be written here; nullSafe handles it before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are always emitted, so the output shape does not depend on which values
        // are null.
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
        writer.endObject()
    }
}
