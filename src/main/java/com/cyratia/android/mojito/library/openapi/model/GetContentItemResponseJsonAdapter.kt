/*
 * Converts GetContentItemResponse values to and from JSON objects with Moshi, handing each of the
 * six properties to a per-type adapter taken once from the Moshi instance. Reading matches each
 * name against a fixed option table, keeps each value in a local, and records in a bit mask which
 * of the four nullable properties actually appeared. When all four appeared, the regular
 * constructor is called. Otherwise, a reflective constructor that takes the mask is looked up
 * once, cached and used, so absent properties take the constructor's default values. Writing
 * always emits all six names in the same order.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetContentItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetContentItemResponse>() {
    /**
     * selectName returns the position of a matched name in this list, and those positions drive
     * both the when branches and the mask bits, so reordering these strings would change which bit
     * each field clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isPremiumContent",
        "type",
        "atHomeDrill",
        "practicePlan",
        "drill",
        "post"
    )

    /**
     * isPremiumContent and type are required: their adapters' null results are turned into
     * exceptions rather than stored.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isPremiumContent")

    private val contentTypeAdapter: JsonAdapter<ContentType> =
        moshi.adapter(ContentType::class.java, emptySet(), "type")

    /**
     * The four nullable adapters accept JSON null, so a present-but-null value is stored as null
     * and still counts as supplied.
     */
    private val nullableAtHomeDrillAdapter: JsonAdapter<AtHomeDrill?> =
        moshi.adapter(AtHomeDrill::class.java, emptySet(), "atHomeDrill")

    private val nullablePracticePlanAdapter: JsonAdapter<PracticePlan?> =
        moshi.adapter(PracticePlan::class.java, emptySet(), "practicePlan")

    private val nullableDrillAdapter: JsonAdapter<Drill?> =
        moshi.adapter(Drill::class.java, emptySet(), "drill")

    private val nullablePostAdapter: JsonAdapter<Post?> = moshi.adapter(Post::class.java,
        emptySet(), "post")

    /**
     * Caches the reflective constructor after the first lookup; a race between threads at worst
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetContentItemResponse>? = null

    /**
     * The capacity of 44 is exactly the length of the resulting
     * "GeneratedJsonAdapter(GetContentItemResponse)".
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("GetContentItemResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GetContentItemResponse {
        var isPremiumContent: Boolean? = null
        var type: ContentType? = null
        var atHomeDrill: AtHomeDrill? = null
        var practicePlan: PracticePlan? = null
        var drill: Drill? = null
        var post: Post? = null
        // Starts with every bit set; seeing atHomeDrill, practicePlan, drill or post clears bit 2,
        // 3, 4 or 5 respectively, while bits 0 and 1 are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names are skipped with their values; a repeated name overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, whereas a missing key
                    // fails later with missingProperty.
                    isPremiumContent = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isPremiumContent", "isPremiumContent", reader)
                }
                1 -> {
                    type = contentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                }
                2 -> {
                    atHomeDrill = nullableAtHomeDrillAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    practicePlan = nullablePracticePlanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    drill = nullableDrillAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    post = nullablePostAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc3 is the starting mask with bits 2 through 5 cleared, meaning all four nullable
        // properties were present, so no defaults are needed.
        if (mask0 == 0xffffffc3.toInt()) {
            return GetContentItemResponse(
                isPremiumContent = isPremiumContent ?: throw
                        Util.missingProperty("isPremiumContent", "isPremiumContent", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                atHomeDrill = atHomeDrill,
                practicePlan = practicePlan,
                drill = drill,
                post = post
            )
        }
        // The field is read once into a local so the null check and the use see the same value.
        val localConstructorRef = constructorRef
        val localConstructor: Constructor<GetContentItemResponse> =
            localConstructorRef ?: GetContentItemResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                ContentType::class.java,
                AtHomeDrill::class.java,
                PracticePlan::class.java,
                Drill::class.java,
                Post::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Passes the mask so unset properties take defaults: if only drill appeared, mask0 is
        // 0xffffffef, leaving bits 2, 3 and 5 set for atHomeDrill, practicePlan and post; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            isPremiumContent ?: throw Util.missingProperty("isPremiumContent", "isPremiumContent",
                reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            atHomeDrill,
            practicePlan,
            drill,
            post,
            mask0,
            null
        )
    }

    /**
     * Rejects a null value outright; callers needing null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: GetContentItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isPremiumContent")
        booleanAdapter.toJson(writer, value_.isPremiumContent)
        writer.name("type")
        contentTypeAdapter.toJson(writer, value_.type)
        writer.name("atHomeDrill")
        nullableAtHomeDrillAdapter.toJson(writer, value_.atHomeDrill)
        writer.name("practicePlan")
        nullablePracticePlanAdapter.toJson(writer, value_.practicePlan)
        writer.name("drill")
        nullableDrillAdapter.toJson(writer, value_.drill)
        writer.name("post")
        nullablePostAdapter.toJson(writer, value_.post)
        writer.endObject()
    }
}
