/*
 * Converts a CreatePersonRequest to and from a JSON object with Moshi. fromJson matches each key
 * against a fixed name table and decodes its value through a per-type delegate adapter. Six fields
 * must be present and non-null. The other four clear bits in an int mask when they appear. After
 * the object is read, the mask decides between calling the constructor directly and calling the
 * reflective defaults constructor cached in constructorRef. toJson writes all ten names in one
 * fixed order through the same delegates.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class CreatePersonRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePersonRequest>() {
    /**
     * The position of each name here is the index selectName returns, so it must stay in step with
     * the when branches and with the mask bit each optional field clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstName",
        "lastName",
        "birthday",
        "isAgeHidden",
        "gender",
        "householdId",
        "profilePictureURL",
        "address",
        "emailAddresses",
        "phoneNumbers",
    )

    /**
     * One String delegate serves firstName, lastName and birthday; the trailing name only labels
     * the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "firstName",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isAgeHidden",
    )

    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(
        Gender::class.java,
        emptySet(),
        "gender",
    )

    /**
     * householdId is read and written as a primitive double, so a JSON number such as 12 comes
     * back as 12.0.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        emptySet(),
        "householdId",
    )

    /**
     * Same String type as stringAdapter, but only profilePictureURL uses it, and an explicit null
     * is kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "profilePictureURL",
    )

    private val nullablePickAddressExcludeKeyofAddressidAdapter:
        JsonAdapter<PickAddressExcludeKeyofAddressid?> = moshi.adapter(
        PickAddressExcludeKeyofAddressid::class.java,
        emptySet(),
        "address",
    )

    /**
     * The parameterized List type makes Moshi resolve an element adapter for the list's item
     * class, not a raw List.
     */
    private val nullableListOfPickEmailAddressExcludeKeyofEmailAddressidAdapter:
        JsonAdapter<List<PickEmailAddressExcludeKeyofEmailAddressid>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PickEmailAddressExcludeKeyofEmailAddressid::class.java,
        ),
        emptySet(),
        "emailAddresses",
    )

    private val nullableListOfPickPhoneNumberExcludeKeyofPhoneNumberidAdapter:
        JsonAdapter<List<PickPhoneNumberExcludeKeyofPhoneNumberid>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PickPhoneNumberExcludeKeyofPhoneNumberid::class.java,
        ),
        emptySet(),
        "phoneNumbers",
    )

    /**
     * Caches the defaults constructor after the first reflective lookup. If two threads race, both
     * find the same constructor, so the second write is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<CreatePersonRequest>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CreatePersonRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CreatePersonRequest {
        var firstName: String? = null
        var lastName: String? = null
        var birthday: String? = null
        var isAgeHidden: Boolean? = null
        var gender: Gender? = null
        var householdId: Double? = null
        var profilePictureURL: String? = null
        var address: PickAddressExcludeKeyofAddressid? = null
        var emailAddresses: List<PickEmailAddressExcludeKeyofEmailAddressid>? = null
        var phoneNumbers: List<PickPhoneNumberExcludeKeyofPhoneNumberid>? = null
        // Bit i stands for constructor parameter i, and a set bit tells the defaults constructor
        // to use that parameter's default. Starting at -1 sets every bit, and only bits 6 through
        // 9 are ever cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here. A field that is
                    // simply absent stays null and fails later with missingProperty instead.
                    firstName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "firstName",
                        "firstName",
                        reader,
                    )
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "lastName",
                        "lastName",
                        reader,
                    )
                }
                2 -> {
                    birthday = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "birthday",
                        "birthday",
                        reader,
                    )
                }
                3 -> {
                    isAgeHidden = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isAgeHidden",
                        "isAgeHidden",
                        reader,
                    )
                }
                4 -> {
                    gender = genderAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "gender",
                        "gender",
                        reader,
                    )
                }
                5 -> {
                    householdId = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "householdId",
                        "householdId",
                        reader,
                    )
                }
                6 -> {
                    // Because the bit is cleared even when the decoded value is null, a present
                    // "profilePictureURL": null passes null explicitly. An absent key leaves the
                    // bit set, so the class default applies.
                    profilePictureURL = nullableStringAdapter.fromJson(reader)
                    // Unset this property's bit to indicate that the defaults constructor needs
                    // to be used.
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    address = nullablePickAddressExcludeKeyofAddressidAdapter.fromJson(reader)
                    // Unset this property's bit to indicate that the defaults constructor needs
                    // to be used.
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    emailAddresses =
                        nullableListOfPickEmailAddressExcludeKeyofEmailAddressidAdapter.fromJson(reader)
                    // Unset this property's bit to indicate that the defaults constructor needs
                    // to be used.
                    mask = mask and 0x00000100.inv()
                }
                9 -> {
                    phoneNumbers =
                        nullableListOfPickPhoneNumberExcludeKeyofPhoneNumberidAdapter.fromJson(reader)
                    // Unset this property's bit to indicate that the defaults constructor needs
                    // to be used.
                    mask = mask and 0x00000200.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped, or the reader would treat the
                    // unknown value as the next name.
                    reader.skipValue()
                }
            }
        }
        // The whole object is consumed before any required-field check, so missing fields are
        // reported only after the closing brace.
        reader.endObject()
        // When all four optional keys appear, bits 0x40, 0x80, 0x100 and 0x200 are cleared. -1 and
        // not 0x3C0 equals -0x3C1, so no default is needed and the plain constructor is called.
        // If, say, address is absent, bit 0x80 stays set and the mask becomes -0x341, which takes
        // the else branch.
        if (mask == -0x000003c1) {
            return CreatePersonRequest(
                firstName = firstName ?: throw missingProperty("firstName", "firstName", reader),
                lastName = lastName ?: throw missingProperty("lastName", "lastName", reader),
                birthday = birthday ?: throw missingProperty("birthday", "birthday", reader),
                isAgeHidden = isAgeHidden ?: throw missingProperty(
                    "isAgeHidden",
                    "isAgeHidden",
                    reader,
                ),
                gender = gender ?: throw missingProperty("gender", "gender", reader),
                householdId = householdId ?: throw missingProperty(
                    "householdId",
                    "householdId",
                    reader,
                ),
                profilePictureURL = profilePictureURL,
                address = address,
                emailAddresses = emailAddresses,
                phoneNumbers = phoneNumbers,
            )
        } else {
            // The synthetic defaults constructor takes the ten properties in declaration order,
            // then the int mask, then the marker type. isAgeHidden and householdId are declared as
            // primitives to match the real signature. Reordering the class's properties would
            // break this lookup.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CreatePersonRequest> = this.constructorRef ?: CreatePersonRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Gender::class.java,
                Double::class.javaPrimitiveType,
                String::class.java,
                PickAddressExcludeKeyofAddressid::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // Required fields are checked again in argument order, so the first missing one in
            // that order is the one reported. Nulls passed for absent optional fields are ignored,
            // because their mask bits are still set; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                firstName ?: throw missingProperty("firstName", "firstName", reader),
                lastName ?: throw missingProperty("lastName", "lastName", reader),
                birthday ?: throw missingProperty("birthday", "birthday", reader),
                isAgeHidden ?: throw missingProperty("isAgeHidden", "isAgeHidden", reader),
                gender ?: throw missingProperty("gender", "gender", reader),
                householdId ?: throw missingProperty("householdId", "householdId", reader),
                profilePictureURL,
                address,
                emailAddresses,
                phoneNumbers,
                mask,
                null,
            )
        }
    }

    /**
     * Every property is written in the same order on every call, null or not. A null request is
     * refused here unless the adapter is wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: CreatePersonRequest?) {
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
        writer.name("householdId")
        doubleAdapter.toJson(writer, value_.householdId)
        writer.name("profilePictureURL")
        // The nullable fields are handed to their delegates even when null. Whether the name then
        // appears with a null value or is dropped depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.profilePictureURL)
        writer.name("address")
        nullablePickAddressExcludeKeyofAddressidAdapter.toJson(writer, value_.address)
        writer.name("emailAddresses")
        nullableListOfPickEmailAddressExcludeKeyofEmailAddressidAdapter.toJson(
            writer,
            value_.emailAddresses,
        )
        writer.name("phoneNumbers")
        nullableListOfPickPhoneNumberExcludeKeyofPhoneNumberidAdapter.toJson(
            writer,
            value_.phoneNumbers,
        )
        // Closing the object after the tenth field completes a single JSON object per call.
        writer.endObject()
    }
}
