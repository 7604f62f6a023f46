/*
 * Reads and writes Coordinates as a JSON object with two required numbers. fromJson reads both
 * values with one primitive double adapter, skips unknown keys, and fails on an explicit null.
 * After the object closes, it also fails if either key never appeared. Neither field has a
 * default, so no mask or reflective constructor is needed.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "DEPRECATION", "NAME_SHADOWING", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
class CoordinatesJsonAdapter(moshi: Moshi) : JsonAdapter<Coordinates>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
                        "longitude",
                        "latitude")
    /**
     * A single primitive-double adapter serves both fields.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), "longitude")
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter").append('(').append("Coordinates").append(')')
        }
    override fun fromJson(reader: JsonReader): Coordinates = reader.run {
        // The locals stay null until their key is read, which marks the key as missing. If a key
        // repeats, the last value wins.
        var longitude: Double? = null
        var latitude: Double? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // An explicit null throws unexpectedNull at once instead of being treated as
                    // absent.
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                }
                1 -> {
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // A key that never appeared throws missingProperty; longitude is checked before latitude.
        return Coordinates(
                    longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                    latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: Coordinates?) {
        // A null Coordinates is rejected; use nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        return writer.run {
            beginObject()
            name("longitude")
            doubleAdapter.toJson(writer, value_.longitude)
            name("latitude")
            doubleAdapter.toJson(writer, value_.latitude)
            endObject()
        }
    }
}
