/*
 * Converts CreateTeamRequest to and from JSON with Moshi. fromJson matches each field by its
 * position in options and rejects missing or null required fields. It then builds the object
 * either directly or through Kotlin's defaults constructor, chosen by a bitmask. toJson writes all
 * six fields back in order.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateTeamRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateTeamRequest>() {
    /**
     * Order matters: selectName returns the index of the matched name here, and the when branches
     * in fromJson rely on these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "country", "ageGroup", "sportId",
        "name", "postalCode", "timeZone"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "country"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "sportId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "postalCode")

    /**
     * Cached after the first reflective lookup; concurrent first calls may each look it up and
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CreateTeamRequest>? = null

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("CreateTeamRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): CreateTeamRequest {
        var country: String? = null
        var ageGroup: String? = null
        var sportId: Int? = null
        var name: String? = null
        var postalCode: String? = null
        var timeZone: String? = null
        // All bits start set, meaning use the default; reading postalCode clears bit 4 (16) and
        // timeZone clears bit 5 (32), matching their parameter positions.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value keeps the reader aligned on the next field, so
                    // unknown fields are ignored.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required field fails here with unexpectedNull, while an
                    // absent field is only caught after the loop with missingProperty.
                    country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
                        "country", reader)
                }
                1 -> {
                    ageGroup = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ageGroup",
                        "ageGroup", reader)
                }
                2 -> {
                    sportId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sportId",
                        "sportId", reader)
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }
                4 -> {
                    postalCode = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // passed instead of the default.
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    timeZone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffcf is -1 with bits 16 and 32 cleared, so this holds only when both optional
        // fields appeared; a body with only postalCode leaves mask at 0xffffffef and takes the
        // else branch.
        if (mask == 0xffffffcf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CreateTeamRequest(
                country = country ?: throw Util.missingProperty("country", "country", reader),
                ageGroup = ageGroup ?: throw Util.missingProperty("ageGroup", "ageGroup", reader),
                sportId = sportId ?: throw Util.missingProperty("sportId", "sportId", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                postalCode = postalCode,
                timeZone = timeZone
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CreateTeamRequest> = this.constructorRef ?:
            CreateTeamRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Kotlin's synthetic constructor applies defaults for parameters whose mask bit is
            // still set; the trailing null fills its marker parameter.
            return localConstructor.newInstance(
                country ?: throw Util.missingProperty("country", "country", reader),
                ageGroup ?: throw Util.missingProperty("ageGroup", "ageGroup", reader),
                sportId ?: throw Util.missingProperty("sportId", "sportId", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                postalCode,
                timeZone,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateTeamRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in declaration order, including the nullable ones, which hand
        // null to the writer when unset.
        writer.beginObject()
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("ageGroup")
        stringAdapter.toJson(writer, value_.ageGroup)
        writer.name("sportId")
        intAdapter.toJson(writer, value_.sportId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, value_.postalCode)
        writer.name("timeZone")
        nullableStringAdapter.toJson(writer, value_.timeZone)
        writer.endObject()
    }
}
