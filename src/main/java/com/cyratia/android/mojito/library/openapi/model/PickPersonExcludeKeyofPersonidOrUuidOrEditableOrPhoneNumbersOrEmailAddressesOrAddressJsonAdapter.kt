/*
 * Converts the person model to and from JSON objects with Moshi, handing each value to an adapter
 * looked up once at construction. fromJson collects fields into local nulls by their position in
 * options and records in mask0 whether the optional profilePictureURL key appeared. It then builds
 * the object either directly or through a reflected defaults constructor cached in constructorRef.
 * toJson writes all six keys in a fixed order and rejects a null object.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PickPersonExcludeKeyofPersonidOrUuidOrEditableOrPhoneNumbersOrEmailAddressesOrAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PickPersonExcludeKeyofPersonidOrUuidOrEditableOrPhoneNumbersOrEmailAddressesOrAddress>() {
    /**
     * selectName returns the index of the matched name in this list, so the branch numbers in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "birthday", "isAgeHidden", "gender", "profilePictureURL")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "firstName")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isAgeHidden")
    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter<Gender>(Gender::class.java, emptySet(), "gender")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "profilePictureURL")

    /**
     * Filled on first use. Two threads may both look it up, which only repeats the reflection, and
     * Volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<PickPersonExcludeKeyofPersonidOrUuidOrEditableOrPhoneNumbersOrEmailAddressesOrAddress>? = null

    override fun toString(): String = buildString(107) {
        append("GeneratedJsonAdapter(").append("PickPersonExcludeKeyofPersonidOrUuidOrEditableOrPhoneNumbersOrEmailAddressesOrAddress").append(')')
    }

    override fun fromJson(reader: JsonReader): PickPersonExcludeKeyofPersonidOrUuidOrEditableOrPhoneNumbersOrEmailAddressesOrAddress {
        var firstName: String? = null
        var lastName: String? = null
        var birthday: String? = null
        var isAgeHidden: Boolean? = null
        var gender: Gender? = null
        var profilePictureURL: String? = null
        // With all 32 bits set, every defaultable parameter still needs its default. Clearing bit
        // 5 marks profilePictureURL, the sixth parameter, as supplied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. A JSON null for any required field
            // throws at once, before the missing-property checks run.
            when (reader.selectName(options)) {
                0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                    "firstName", reader)
                1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                    "lastName", reader)
                2 -> birthday = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthday",
                    "birthday", reader)
                3 -> isAgeHidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAgeHidden",
                    "isAgeHidden", reader)
                4 -> gender = genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
                    "gender", reader)
                5 -> {
                    profilePictureURL = nullableStringAdapter.fromJson(reader)
                    // This is a synthesized implicit, nullable property
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When the key was present, no parameter needs a default, so the primary constructor is
        // called. Each required field absent from the JSON throws missingProperty here, checked in
        // declaration order.
        if (mask0 == 0xffffffdf.toInt()) {
            return PickPersonExcludeKeyofPersonidOrUuidOrEditableOrPhoneNumbersOrEmailAddressesOrAddress(
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader)
                ,
                lastName = lastName ?: throw
                        Util.missingProperty("lastName", "lastName", reader),
                birthday = birthday ?: throw
                        Util.missingProperty("birthday", "birthday", reader),
                isAgeHidden =  isAgeHidden ?: throw
                        Util.missingProperty("isAgeHidden","isAgeHidden", reader),
                gender = gender ?: throw
                        Util.missingProperty("gender", "gender", reader),
                profilePictureURL = profilePictureURL
            )
        } else {
            // Kotlin's constructor for default arguments takes the normal parameters plus an Int
            // mask and a marker. Set bits in the mask tell it which parameters to replace with
            // their defaults, here profilePictureURL when the key was absent, and null is passed
            // for the marker.
            val localConstructor = this.constructorRef ?:
                PickPersonExcludeKeyofPersonidOrUuidOrEditableOrPhoneNumbersOrEmailAddressesOrAddress::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Gender::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef =
                        it
                }
            return localConstructor.newInstance(
                firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                birthday ?: throw Util.missingProperty("birthday", "birthday", reader),
                isAgeHidden ?: throw Util.missingProperty("isAgeHidden","isAgeHidden", reader),
                gender ?: throw Util.missingProperty("gender", "gender", reader),
                profilePictureURL,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter,
            value_: PickPersonExcludeKeyofPersonidOrUuidOrEditableOrPhoneNumbersOrEmailAddressesOrAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("birthday")
        stringAdapter.toJson(writer, value_.birthday)
        writer.name("isAgeHidden")
        booleanAdapter.toJson(writer, value_.isAgeHidden)
        writer.name("gender")
        genderAdapter.toJson(writer, value_.gender)
        writer.name("profilePictureURL")
        // profilePictureURL is always passed to the writer, even when it is null, while the other
        // values are non-null by type.
        nullableStringAdapter.toJson(writer, value_.profilePictureURL)
        writer.endObject()
    }
}
