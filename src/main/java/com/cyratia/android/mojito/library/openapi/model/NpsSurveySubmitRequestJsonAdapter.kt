/*
 * Converts NpsSurveySubmitRequest to and from JSON objects. fromJson reads the three known names
 * in any order, skips others, and requires consentToReachOut and rating to be present and
 * non-null. It then calls the constructor directly when qualitativeAnswer was seen. When it was
 * absent, it uses the Kotlin default-arguments constructor, looked up once by reflection and
 * cached in constructorRef. toJson writes all three names in declaration order.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class NpsSurveySubmitRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NpsSurveySubmitRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("consentToReachOut", "rating", "qualitativeAnswer")
        private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(), "consentToReachOut")
        private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, setOf(), "rating")
        private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "qualitativeAnswer")

    @Volatile
    private var constructorRef: Constructor<NpsSurveySubmitRequest>? = null

    /**
     * Capacity 44 is exactly the length of GeneratedJsonAdapter(NpsSurveySubmitRequest): 21 + 22 +
     * 1.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("NpsSurveySubmitRequest").append(')') }

    override fun fromJson(reader: JsonReader): NpsSurveySubmitRequest {
        var consentToReachOut: Boolean? = null
        var rating: Double? = null
        var qualitativeAnswer: String? = null
        reader.beginObject()
        // Only qualitativeAnswer has a default, at parameter index 2, so only bit 2 (value 4) is
        // ever cleared: -1 and -5 gives -5.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required field fails here with unexpectedNull, while an
                    // absent field fails later with missingProperty.
                    consentToReachOut = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consentToReachOut", "consentToReachOut", reader)}
                1 -> {
                    rating = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating", reader)}
                2 -> {
                    qualitativeAnswer = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                -1 -> {
                    // Unrecognised names and their values are skipped. A repeated known name
                    // simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Here qualitativeAnswer appeared, even as JSON null, so no default is needed and the
        // plain constructor is used.
        return if (mask0 == -5) {
            NpsSurveySubmitRequest(
                consentToReachOut = consentToReachOut ?: throw Util.missingProperty("consentToReachOut", "consentToReachOut", reader),
                rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
                qualitativeAnswer = qualitativeAnswer
            )
        } else {
            // The mask passed on still has bit 2 set, which tells the constructor to substitute
            // qualitativeAnswer's null default. The trailing null fills the marker parameter.
            val localConstructor: Constructor<NpsSurveySubmitRequest> = this.constructorRef ?:
            NpsSurveySubmitRequest::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(consentToReachOut ?: throw Util.missingProperty("consentToReachOut", "consentToReachOut", reader), rating ?: throw Util.missingProperty("rating", "rating", reader), qualitativeAnswer, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NpsSurveySubmitRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("consentToReachOut")
        booleanAdapter.toJson(writer, value_.consentToReachOut)
        writer.name("rating")
        doubleAdapter.toJson(writer, value_.rating)
        writer.name("qualitativeAnswer")
        nullableStringAdapter.toJson(writer, value_.qualitativeAnswer)
        writer.endObject()
    }
}
