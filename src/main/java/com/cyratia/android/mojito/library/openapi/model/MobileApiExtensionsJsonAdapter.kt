/*
 * Converts MobileApiExtensions to and from JSON objects. fromJson keeps only the entitlementIds
 * value and skips other names, then builds the object either directly or through Kotlin's
 * default-arguments constructor, which is looked up by reflection once and cached in
 * constructorRef. toJson writes the single property back.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class MobileApiExtensionsJsonAdapter(moshi: Moshi) : JsonAdapter<MobileApiExtensions>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("entitlementIds")
        private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(), "entitlementIds")

    @Volatile
    private var constructorRef: Constructor<MobileApiExtensions>? = null

    /**
     * Capacity 41 is exactly the length of GeneratedJsonAdapter(MobileApiExtensions): 21 + 19 + 1.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("MobileApiExtensions").append(')') }

    override fun fromJson(reader: JsonReader): MobileApiExtensions {
        var entitlementIds: List<String>? = null
        reader.beginObject()
        // Each set bit marks a parameter to leave at its default. Bit 0 is entitlementIds, so
        // reading that field, even as JSON null, turns -1 into -2.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    entitlementIds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                -1 -> {
                    // Unknown names and their whole values, nested ones included, are skipped, so
                    // extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A mask of -2 means the one defaulted parameter was read, so the public constructor is
        // called without reflection. Otherwise the mask stays -1, and entitlementIds takes its
        // null default.
        return if (mask0 == -2) {
            MobileApiExtensions(
                entitlementIds = entitlementIds
            )
        } else {
            val localConstructor: Constructor<MobileApiExtensions> = this.constructorRef ?:
            MobileApiExtensions::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                entitlementIds,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MobileApiExtensions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entitlementIds")
        nullableListOfStringAdapter.toJson(writer, value_.entitlementIds)
        writer.endObject()
    }
}
