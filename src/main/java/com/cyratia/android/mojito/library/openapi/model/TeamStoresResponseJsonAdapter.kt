/*
 * Converts TeamStoresResponse to and from a JSON object with the keys error and stores, handing
 * each value to a Moshi adapter built once in the constructor. fromJson notes which keys it saw in
 * a bit mask. When both keys were seen, it calls the primary constructor directly. When a key was
 * missing, it calls a reflective constructor that applies the declared defaults, and it looks that
 * constructor up once and caches it.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused")
class TeamStoresResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TeamStoresResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error", "stores")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "error")

    private val nullableListOfTeamStoreAdapter: JsonAdapter<List<TeamStore>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TeamStore::class.java), emptySet(), "stores")

    override fun toString(): String = StringBuilder(40)
            .append("GeneratedJsonAdapter(").append("TeamStoresResponse").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): TeamStoresResponse {
        var error: String? = null
        var stores: List<TeamStore>? = null
        // Starts with all bits set. Bit 0 is cleared when error is read and bit 1 when stores is
        // read, even if the JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    stores = nullableListOfTeamStoreAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both keys seen, -1 loses its two low bits and becomes 0xfffffffc. With only error
        // present the mask stays 0xfffffffe, so the else branch passes it on and the constructor
        // fills in the default for stores.
        return if (mask0 == 0xfffffffc.toInt()) {
            TeamStoresResponse(error, stores)
        } else {
            val localConstructor: Constructor<TeamStoresResponse> = this.constructorRef ?:
            TeamStoresResponse::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    error,
                    stores,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TeamStoresResponse?) {
        if (value_ == null) {
            // Null input is rejected here, so callers wanting JSON null must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("stores")
        nullableListOfTeamStoreAdapter.toJson(writer, value_.stores)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<TeamStoresResponse>? = null
}
