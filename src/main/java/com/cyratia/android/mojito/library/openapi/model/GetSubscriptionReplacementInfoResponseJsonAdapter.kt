/*
 * Converts GetSubscriptionReplacementInfoResponse values to and from JSON with Moshi, handing the
 * single replacementInfo property to a nullable adapter obtained once from the Moshi instance.
 * Reading skips every other name and notes in a bit mask whether replacementInfo appeared. If it
 * did, the regular constructor is called; otherwise a cached reflective constructor receives the
 * mask so the property takes its default. Writing always emits the one name.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetSubscriptionReplacementInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetSubscriptionReplacementInfoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("replacementInfo")

    private val nullableReplacementInfoAdapter: JsonAdapter<ReplacementInfo?> =
        moshi.adapter(ReplacementInfo::class.java, emptySet(), "replacementInfo")

    @Volatile
    private var constructorRef: Constructor<GetSubscriptionReplacementInfoResponse>? = null

    /**
     * A capacity of 60 is exactly the length of the resulting adapter name string.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("GetSubscriptionReplacementInfoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GetSubscriptionReplacementInfoResponse {
        var replacementInfo: ReplacementInfo? = null
        // Bit 0 stays set until replacementInfo is seen, including when its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    replacementInfo = nullableReplacementInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so the value came from the JSON and the plain
        // constructor suffices.
        if (mask0 == 0xfffffffe.toInt()) {
            return GetSubscriptionReplacementInfoResponse(
                replacementInfo = replacementInfo
            )
        }
        // Reached only when replacementInfo was absent; the constructor is looked up once and
        // cached, and a race merely repeats the lookup.
        val localConstructorRef = constructorRef
        val localConstructor: Constructor<GetSubscriptionReplacementInfoResponse> =
            localConstructorRef ?:
            GetSubscriptionReplacementInfoResponse::class.java.getDeclaredConstructor(
                ReplacementInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // mask0 is still -1 here, so bit 0 is set and the constructor uses its default for
        // replacementInfo; the null fills the marker parameter.
        return localConstructor.newInstance(
            replacementInfo,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetSubscriptionReplacementInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in" +
                    " .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("replacementInfo")
        nullableReplacementInfoAdapter.toJson(writer, value_.replacementInfo)
        writer.endObject()
    }
}
