/*
 * Reads and writes Card as a JSON object with four optional keys: cta, image, displayDescription
 * and displayTitle. fromJson matches each key by index against options and hands its value to a
 * nested adapter. It also clears one bit of mask0 for each key it sees. If all four keys appear it
 * calls Card's constructor directly; otherwise it uses Kotlin's default-argument constructor
 * through reflection, so missing fields take their declared defaults. toJson writes the four keys
 * in a fixed order.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "DEPRECATION", "NAME_SHADOWING", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
class CardJsonAdapter(moshi: Moshi) : JsonAdapter<Card>() {
    /**
     * The order of these names sets the indices 0 to 3 used by the when branches in fromJson;
     * selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
                        "cta",
                        "image",
                        "displayDescription",
                        "displayTitle")
    /**
     * The adapters are nullable, so an explicit JSON null is accepted and stored as null; one
     * string adapter serves both displayDescription and displayTitle.
     */
    private val nullableCardCtaAdapter: JsonAdapter<CardCta?> = moshi.adapter<CardCta?>(CardCta::class.java, emptySet(), "cta")
    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter<Image?>(Image::class.java, emptySet(), "image")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "displayDescription")
    @Volatile
    private var constructorRef: Constructor<Card>? = null
    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter").append('(').append("Card").append(')')
        }
    override fun fromJson(reader: JsonReader): Card = reader.run {
        var cta: CardCta? = null
        var image: Image? = null
        var displayDescription: String? = null
        var displayTitle: String? = null
        // Starts with every bit set; while bit i stays set, constructor parameter i takes its
        // default value.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    cta = nullableCardCtaAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // overrides the default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    displayDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    displayTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // -0x10 is -1 with its low four bits cleared, meaning every key was seen. For example, if
        // only cta and image arrive, mask0 is -4, so the reflective path runs.
        if (mask0 == -0x10) {
            return Card(
                cta = cta,
                image = image,
                displayDescription = displayDescription,
                displayTitle = displayTitle)
        } else {
            val localConstructor: Constructor<Card> = this@CardJsonAdapter.constructorRef ?:
                    Card::class.java.getDeclaredConstructor(
                        CardCta::class.java,
                        Image::class.java,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this@CardJsonAdapter.constructorRef = it
                    }
            // The default-argument constructor ignores arguments whose mask bit is still set, so
            // the null placeholders in those slots never reach Card; the trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                cta,
                image,
                displayDescription,
                displayTitle,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Card?) {
        if (value_ == null) {
            // A null Card is rejected here; only nullSafe() can write one as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields go through nullValue(), so whether their keys appear depends on the writer's
        // serializeNulls setting.
        return writer.run {
            beginObject()
            name("cta")
            nullableCardCtaAdapter.toJson(writer, value_.cta)
            name("image")
            nullableImageAdapter.toJson(writer, value_.image)
            name("displayDescription")
            nullableStringAdapter.toJson(writer, value_.displayDescription)
            name("displayTitle")
            nullableStringAdapter.toJson(writer, value_.displayTitle)
            endObject()
        }
    }
}
