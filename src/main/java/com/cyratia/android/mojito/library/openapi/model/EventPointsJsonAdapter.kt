/*
 * Converts EventPoints to and from JSON with Moshi. fromJson walks the object's names through a
 * fixed option table and collects both integers, then checks after the object closes that each one
 * was present. toJson writes them back under the same two keys.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A JSON adapter for [EventPoints].
 * Errors report the `for` property as `for_`.
 */
class EventPointsJsonAdapter constructor(moshi: Moshi) :
        JsonAdapter<EventPoints>() {
    private val options: JsonReader.Options = JsonReader.Options.of("against", "for")
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "against")
    override fun toString(): String {
        // Capacity 33 is the exact length of "GeneratedJsonAdapter(EventPoints)": 21 + 11 + 1
        // characters.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("EventPoints").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): EventPoints {
        var against: Int? = null
        var for_: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            @Suppress("LiftReturnOrAssignment")
            when (reader.selectName(options)) {
                0 -> against = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("against", "against", reader)
                1 -> for_ = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("for_", "for", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing keys are only detected here, so {"against":3,"extra":1} is read to the end with
        // extra skipped, and then fails on the missing for key.
        reader.endObject()
        return EventPoints(
                against = against ?: throw Util.missingProperty("against", "against",
                        reader),
                `for` = for_ ?: throw Util.missingProperty("for_", "for", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EventPoints?) {
        // Refuses null, so callers that want null output must wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("against")
        intAdapter.toJson(writer, value.against)
        writer.name("for")
        intAdapter.toJson(writer, value.`for`)
        writer.endObject()
    }
}
