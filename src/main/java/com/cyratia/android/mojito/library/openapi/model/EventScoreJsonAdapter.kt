/*
 * Converts EventScore to and from JSON with Moshi, handing the boolean and EventPoints values to
 * adapters obtained once at construction. fromJson collects each property into a local and tracks
 * in a bit mask which defaulted parameters were actually supplied. It then either calls the
 * EventScore constructor directly or, when shooutout was absent, a reflected defaults-aware
 * constructor cached in constructorRef. toJson writes all four names in a fixed order.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventScoreJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventScore>() {

    /**
     * The order of names here fixes the indices that selectName returns in fromJson: 0 is
     * isOvertime, 1 is points, 2 is isForStandings and 3 is shooutout.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isOvertime", "points",
        "isForStandings", "shooutout")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isOvertime")

  private val eventPointsAdapter: JsonAdapter<EventPoints> =
      moshi.adapter(EventPoints::class.java, emptySet(), "points")

  private val nullableEventPointsAdapter: JsonAdapter<EventPoints?> =
      moshi.adapter(EventPoints::class.java, emptySet(), "shooutout")

    @Volatile
    private var constructorRef: Constructor<EventScore>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("EventScore").append(')')
    }

    override fun fromJson(reader: JsonReader): EventScore {
        var isOvertime: Boolean? = null
        var points: EventPoints? = null
        var isForStandings: Boolean? = null
        var shooutout: EventPoints? = null
        // Every bit starts set, meaning "use the default for that parameter". Bit 3 (0x8) belongs
        // to shooutout, the fourth constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required property fails at once here, whereas a property that
                // is absent fails later with missingProperty.
                0 -> isOvertime = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isOvertime", "isOvertime", reader)
                1 -> points = eventPointsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("points", "points", reader)
                2 -> isForStandings = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isForStandings", "isForStandings", reader)
                3 -> {
                    shooutout = nullableEventPointsAdapter.fromJson(reader)
                    // Clear the default bit for shooutout so the read value is kept
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: when shooutout appears, -1 with bit 0x8 cleared is -9, so every value is known
        // and the plain constructor is used, even if shooutout was an explicit null.
        return if (mask0 == -9) {
            EventScore(
                isOvertime = isOvertime ?: throw Util.missingProperty("isOvertime", "isOvertime",
                    reader),
                points = points ?: throw Util.missingProperty("points", "points", reader),
                isForStandings = isForStandings ?: throw Util.missingProperty("isForStandings",
                    "isForStandings", reader),
                shooutout = shooutout
            )
        } else {
            // The synthetic constructor takes the four values plus the int mask and a marker. With
            // a mask of -1 it ignores the shooutout passed in and applies the declared default,
            // null.
            val localConstructor = this.constructorRef ?:
                EventScore::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, EventPoints::class.java,
                    Boolean::class.javaPrimitiveType, EventPoints::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                isOvertime ?: throw Util.missingProperty("isOvertime", "isOvertime", reader),
                points ?: throw Util.missingProperty("points", "points", reader),
                isForStandings ?: throw Util.missingProperty("isForStandings",
                    "isForStandings", reader),
                shooutout,
                mask0,
                /*DefaultConstructorMarker*/null
            )
        }
    }

    /**
     * A null EventScore is rejected here instead of being written out; callers that need nulls
     * must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: EventScore?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isOvertime")
        booleanAdapter.toJson(writer, value_.isOvertime)
        writer.name("points")
        eventPointsAdapter.toJson(writer, value_.points)
        writer.name("isForStandings")
        booleanAdapter.toJson(writer, value_.isForStandings)
        writer.name("shooutout")
        nullableEventPointsAdapter.toJson(writer, value_.shooutout)
        writer.endObject()
    }
}
