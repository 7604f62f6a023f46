/*
 * Converts a SubscriptionTrial to and from a JSON object with two required fields: lengthInDays, a
 * number, and chargeDate, a date-time. Reading matches each name against a prebuilt options table
 * and hands each value to an adapter taken from the given Moshi instance. The object is built only
 * after the closing brace, so a missing field is caught at the end. Writing always emits both
 * fields in a fixed order.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class SubscriptionTrialJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionTrial>() {
    /**
     * The order of these names sets the indexes that selectName returns: 0 for lengthInDays and 1
     * for chargeDate, matching the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lengthInDays", "chargeDate")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "lengthInDays")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "chargeDate")

    override fun toString(): String {
        // The result is always "GeneratedJsonAdapter(SubscriptionTrial)"; the number only presizes
        // the buffer.
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("SubscriptionTrial")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SubscriptionTrial? {
        var lengthInDays: Double? = null
        var chargeDate: OffsetDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 when the name is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here, apart from the missing-field error. If the
                    // name repeats, the later value wins.
                    lengthInDays = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lengthInDays", "lengthInDays", reader)
                }
                1 -> {
                    chargeDate = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chargeDate", "chargeDate", reader)
                }
            }
        }
        reader.endObject()
        // If JSON holds only chargeDate, lengthInDays is still null here and a missing-property
        // error names it.
        return SubscriptionTrial(
                lengthInDays = lengthInDays ?: throw Util.missingProperty("lengthInDays", "lengthInDays", reader),
                chargeDate = chargeDate ?: throw Util.missingProperty("chargeDate", "chargeDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionTrial?) {
        if (value_ == null) {
            // Null is refused here; callers that need null output must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lengthInDays")
        doubleAdapter.toJson(writer, value_.lengthInDays)
        writer.name("chargeDate")
        offsetDateTimeAdapter.toJson(writer, value_.chargeDate)
        writer.endObject()
    }
}
