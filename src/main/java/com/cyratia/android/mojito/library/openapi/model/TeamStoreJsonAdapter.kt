package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@javax.annotation.Generated(
    value = ["com.squareup.moshi.kotlin.codegen.api.KotlinPoetAdapterGenerator"],
)
public class TeamStoreJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamStore>() {
    private val options: JsonReader.Options = JsonReader.Options.of("storeURL", "baseURL", "storeType",
        "hasBeenClaimed", "hasConsented", "requiresAuth")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "storeURL")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "hasBeenClaimed")

    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TeamStore").append(')') }

    public override fun fromJson(reader: JsonReader): TeamStore {
        var storeURL: String? = null
        var baseURL: String? = null
        var storeType: String? = null
        var hasBeenClaimed: Boolean? = null
        var hasConsented: Boolean? = null
        var requiresAuth: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> storeURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeURL", "storeURL",
                        reader)
                1 -> baseURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseURL", "baseURL",
                        reader)
                2 -> storeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeType", "storeType",
                        reader)
                3 -> hasBeenClaimed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasBeenClaimed",
                        "hasBeenClaimed", reader)
                4 -> hasConsented = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasConsented",
                        "hasConsented", reader)
                5 -> requiresAuth = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requiresAuth",
                        "requiresAuth", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TeamStore(
            storeURL = storeURL ?: throw Util.missingProperty("storeURL", "storeURL", reader),
            baseURL = baseURL ?: throw Util.missingProperty("baseURL", "baseURL", reader),
            storeType = storeType ?: throw Util.missingProperty("storeType", "storeType", reader),
            hasBeenClaimed = hasBeenClaimed ?: throw Util.missingProperty("hasBeenClaimed", "hasBeenClaimed",
                    reader),
            hasConsented = hasConsented ?: throw Util.missingProperty("hasConsented", "hasConsented", reader),
            requiresAuth = requiresAuth ?: throw Util.missingProperty("requiresAuth", "requiresAuth", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TeamStore?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeURL")
        stringAdapter.toJson(writer, value_.storeURL)

        writer.name("baseURL")
        stringAdapter.toJson(writer, value_.baseURL)

        writer.name("storeType")
        stringAdapter.toJson(writer, value_.storeType)

        writer.name("hasBeenClaimed")
        booleanAdapter.toJson(writer, value_.hasBeenClaimed)

        writer.name("hasConsented")
        booleanAdapter.toJson(writer, value_.hasConsented)

        writer.name("requiresAuth")
        booleanAdapter.toJson(writer, value_.requiresAuth)

        writer.endObject()
    }
}
