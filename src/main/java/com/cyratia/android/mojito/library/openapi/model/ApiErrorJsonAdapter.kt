/*
 * Converts ApiError to and from JSON with Moshi. fromJson reads each known key into a local
 * variable and records in a bitmask which keys appeared. If all six appeared it calls the primary
 * constructor. Otherwise it calls the Kotlin default-arguments constructor by reflection and
 * passes the mask, so absent fields take their declared defaults. That constructor is looked up
 * once and cached in constructorRef. toJson writes all six keys in a fixed order.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiError>() {
    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "title",
        "detail",
        "status",
        "instance",
        "extensions",
    )

    /**
     * One adapter is shared by the four string fields. The last argument is only the field name
     * Moshi uses in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "status",
    )

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            String::class.java,
        ),
        emptySet(),
        "extensions",
    )

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ApiError").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiError {
        var type: String? = null
        var title: String? = null
        var detail: String? = null
        var status: Int? = null
        var instance: String? = null
        var extensions: Map<String, String>? = null

        // Every bit starts at 1. Reading field n clears bit n, from bit 0 for type to bit 5 for
        // extensions. A key that is present with an explicit JSON null still clears its bit.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching name in options, or -1 for any other
            // name.
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    detail = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    instance = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    extensions = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    // Both the name and its value are skipped, so unknown keys, nested objects
                    // included, do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffffc0 means bits 0–5 are all cleared, so every key was seen. For example, if only
        // title and status appear, the mask is -1 & ~2 & ~8 = 0xfffffff5, and the reflective path
        // runs instead.
        return if (mask == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ApiError(
                type = type,
                title = title,
                detail = detail,
                status = status,
                instance = instance,
                extensions = extensions,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ApiError> =
                this.constructorRef ?: ApiError::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace with their
            // defaults, namely those whose bit is still 1. The trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                type,
                title,
                detail,
                status,
                instance,
                extensions,
                mask,
                null,
            )
        }
    }

    /**
     * Null properties are passed to the adapters as null, so whether their keys appear in the
     * output depends on the writer's null serialization setting.
     */
    override fun toJson(writer: JsonWriter, value: ApiError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("detail")
        nullableStringAdapter.toJson(writer, value.detail)

        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)

        writer.name("instance")
        nullableStringAdapter.toJson(writer, value.instance)

        writer.name("extensions")
        nullableMapOfStringStringAdapter.toJson(writer, value.extensions)

        writer.endObject()
    }

    /**
     * This stays null until the first fromJson call that has missing keys. If two threads race,
     * both may look up the constructor, and either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<ApiError>? = null
}
